/*
 * Lock-screen container that supplies a white background and a new content fragment to the module
 * service. register installs one instance.
 */
package com.velsania;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.obraren.content.ContentLSFragment;
import com.obraren.content.ContentLog;
import com.obraren.sceneadsdk.base.services.IModuleLSService;
import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;

/**
 * 资讯模块在锁屏的接入类。
 *
 */
public final class LSContainerImpl implements LSContainer {

    private LSContainerImpl() {
    }

    /**
     * 主动进行锁屏初始化操作
     */
    public static void register() {
        // A NullPointerException from the service lookup or the call is logged, and no container
        // is registered.
        try {
            // 注册锁屏容器
            com.obraren.sceneadsdk.base.services.ModuleService.getService(IModuleLSService.class).setLSContainer(new LSContainerImpl());
        } catch (NullPointerException e) {
            ContentLog.developE(e);
        }
    }

    @Override
    public Drawable getBackground() {
        // Returns a new drawable, and getContent a new fragment, on each call; nothing is cached.
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Fragment getContent() {
        return new ContentLSFragment();
    }

}
