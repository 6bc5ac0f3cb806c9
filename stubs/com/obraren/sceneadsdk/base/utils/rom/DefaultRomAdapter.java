/**
 * Stand-in for the ad SDK's default ROM adapter (com.obraren.sceneadsdk): matches MIUI, where it
 * starts the activity directly in a new task.
 */
package com.obraren.sceneadsdk.base.utils.rom;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.RomUtils;

public class DefaultRomAdapter implements RomAdapter {

    @Override
    public boolean matchRom() {
        return RomUtils.isXiaomi();
    }

    @Override
    public void startActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
