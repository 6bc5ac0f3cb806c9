package com.obraren.vipgift.application;

import android.app.Application;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.obraren.base.utils.DebugUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import unnamed.AppDelegateBase;

/**
 * VipGift应用程序
 */
public class VipGiftApplication extends AppDelegateBase {

    private final boolean adapterReady = false;
    public VipGiftApplication(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        //关闭日志输出
        DebugUtils.setDebug(false);

        // Automatic page collection is set only if Umeng initialization has already finished by
        // this point.
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(7)
            .tag("vipgift_net")
            .build();
        AndroidLogAdapter formatAdapter = new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // This always returns false, so the adapter is registered but never prints,
                // whatever the strategy settings are.
                return false; //不输出此适配器的日志
            }
        };
        Logger.addLogAdapter(formatAdapter);
    }

    @Override
    public void test03(String s) {
    }
}
