/**
 * Stand-in for the ad SDK's push service (com.obraren.sceneadsdk): the screen that shows a pushed
 * page; found through ServiceLocator (none is registered when no push module is in the app).
 */
package com.obraren.sceneadsdk.base.services;

import android.app.Activity;

public interface IJPushService {

    Class<? extends Activity> getDetailActivity();
}
