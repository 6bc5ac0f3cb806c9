/**
 * Stand-in for the ad SDK's lock-screen content container (com.obraren.sceneadsdk): the background
 * and the fragment that a module puts on the lock screen.
 */
package com.obraren.sceneadsdk.base.services.function.ls;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public interface LSContainer {

    Drawable getBackground();

    Fragment getContent();
}
