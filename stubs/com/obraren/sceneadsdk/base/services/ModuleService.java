/**
 * Stand-in for the ad SDK's module-service lookup (com.obraren.sceneadsdk): the same registry as
 * ServiceLocator.
 */
package com.obraren.sceneadsdk.base.services;

public final class ModuleService {

    private ModuleService() {
    }

    public static <T> T getService(Class<T> type) {
        return ServiceLocator.getService(type);
    }
}
