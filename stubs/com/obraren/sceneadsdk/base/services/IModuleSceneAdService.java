/**
 * Stand-in for the ad SDK's core service (com.obraren.sceneadsdk): gives the application context.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;

public interface IModuleSceneAdService {

    Context getApplicationContext();
}
