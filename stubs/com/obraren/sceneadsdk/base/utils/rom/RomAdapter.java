/**
 * Stand-in for the ad SDK's ROM adapter (com.obraren.sceneadsdk): a ROM-specific way to start an
 * activity from the background.
 */
package com.obraren.sceneadsdk.base.utils.rom;

import android.content.Context;
import android.content.Intent;

public interface RomAdapter {

    boolean matchRom();

    void startActivity(Context context, Intent intent);
}
