package com.x.lockscreen;

import android.graphics.drawable.Drawable;

public interface AdLoader2 extends LockScreenStarter
{
    @Override
    void run();
    void setCallback(DrawableCallback callback);
    void release();

    interface DrawableCallback
    {
        void onDrawableLoaded(Drawable drawable);
    }
}
