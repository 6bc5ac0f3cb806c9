package com.obraren.main.newuser;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.main.MainView;

/**
 * 新手引导流程
 **/
public interface INewUserProcess extends IProvider {


    /**
     * 显示新手引导弹窗
     */
    void onShowNewUserPop(@NonNull Intent intent, @NonNull MainView view);

    /**
     * 显示新手引导弹窗2
     */
    void onShowNewUserPop2(@NonNull MainView view);

    /**
     * 获取壁纸资源
     * @return 壁纸id
     */
    Integer getWallResourceId();

    /**
     * 主界面的返回
     */
    boolean onBackPressed();
}
