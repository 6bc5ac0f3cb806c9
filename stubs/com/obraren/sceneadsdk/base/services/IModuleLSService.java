/**
 * Stand-in for the ad SDK's lock-screen service (com.obraren.sceneadsdk): takes the content
 * container that the lock screen shows.
 */
package com.obraren.sceneadsdk.base.services;

import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;

public interface IModuleLSService {

    void setLSContainer(LSContainer container);
}
