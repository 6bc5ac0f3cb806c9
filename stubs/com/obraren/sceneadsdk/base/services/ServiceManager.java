/**
 * Stand-in for the ad SDK's service lookup under the name ServiceManager (com.obraren.sceneadsdk): the same
 * registry as ServiceLocator.
 */
package com.obraren.sceneadsdk.base.services;

public final class ServiceManager {

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> type) {
        return ServiceLocator.getService(type);
    }
}
