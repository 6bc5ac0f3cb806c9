/*
 * Application delegate that on creation turns debug off, sets Umeng page collection to automatic
 * if Umeng is already initialized, registers a Logger adapter that prints nothing, then starts
 * infoc reporting.
 */
package com.obraren.vipgift.application;

import android.app.Application;
import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.cm.base.infoc.model.UploadCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.obraren.base.utils.AppUtils2;
import com.obraren.base.utils.DebugUtils;
import com.obraren.business.net.ApiUrlHelper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import unnamed.AppDelegateBase;
import unnamed.InfocFacade;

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

        // If Umeng has not been initialized yet, the page collection mode is not set here.
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
        // Format for the vipgift_net tag: no thread info and no method lines.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(7)
            .tag("vipgift_net")
            .build();
        AndroidLogAdapter formatAdapter = new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Always false, so this adapter is registered but prints nothing.
                return false; //不输出此适配器的日志
            }
        };
        Logger.addLogAdapter(formatAdapter);
        // Runs after debug is switched off, so initInfoc passes false to ApiUrlHelper.getHost.
        initInfoc(mApplication);
    }

    /**
     * Starts the infoc reporting (page times of the activities); its public table infoc_public in
     * assets/kfmt.dat carries the package and the version name.
     */
    static void initInfoc(Application application) {
        // The upload server of the cached packets: the app's server.
        InfocFacade.setSessionId(ApiUrlHelper.getHost(DebugUtils.isDebug()));
        // The package name is fixed once here as a public column.
        ContentValues publicColumns = new ContentValues();
        publicColumns.put("pkg", application.getPackageName());
        // The retry limit is read back from InfocFacade itself.
        InfocFacade.init(application, "infoc_public", publicColumns, InfocFacade.getRetryLimit(), new UploadCallback() {
            @Override
            public void onInit() {
            }

            @Override
            public ContentValues getPublicValues() {
                ContentValues values = new ContentValues();
                // Built anew on each call, so the version name is read every time values are
                // requested.
                values.put("ver", AppUtils2.getAppVersionName(application, application.getPackageName()));
                return values;
            }
        });
    }

    @Override
    public void test03(String s) {
    }
}
