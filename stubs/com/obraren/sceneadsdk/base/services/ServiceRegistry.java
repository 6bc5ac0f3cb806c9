/**
 * Stand-in for the ad SDK's service lookup under the name ServiceRegistry (com.obraren.sceneadsdk): the same
 * registry as ServiceLocator.
 */
package com.obraren.sceneadsdk.base.services;

public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    public static <T> T getService(Class<T> type) {
        return ServiceLocator.getService(type);
    }
}
