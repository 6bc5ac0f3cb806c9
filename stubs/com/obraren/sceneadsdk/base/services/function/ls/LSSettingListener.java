/**
 * Stand-in for the ad SDK's lock-screen settings listener (com.obraren.sceneadsdk): asked to open
 * the host's lock-screen settings.
 */
package com.obraren.sceneadsdk.base.services.function.ls;

import android.content.Context;

public interface LSSettingListener {

    void onSetting(Context context);
}
