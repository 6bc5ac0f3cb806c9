/*
 * Defines the callbacks a main screen provides to MainPagePresenter: showing tab fragments or an
 * error view, and supplying its dialogs.
 */
package com.obraren.main;

import com.obraren.main.view.MainAuthoAdAgainDialog;
import com.obraren.main.view.MainAuthoAdDialog;

import java.util.List;

import unnamed.MainTabBean;
import unnamed.NewUserRewardPresenter;

public interface MainView {

    /**
     * 展示新用户信息
     */
    NewUserRewardPresenter getNoviceAdShowView();

    /**
     * 显示错误view
     */
    void showErrorView();

    /**
     * 展示fragment
     */
    void showFragment(List<MainTabBean> tabBeans);

    MainAuthoAdDialog autoInflateAuthoDialog();

    MainAuthoAdAgainDialog autoInflateAdAgainDialog();
}
