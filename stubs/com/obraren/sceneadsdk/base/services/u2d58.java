/**
 * Stand-in for the ad SDK's service lookup under the name u2d58 (com.obraren.sceneadsdk): the same
 * registry as ServiceLocator.
 */
package com.obraren.sceneadsdk.base.services;

public final class u2d58 {

    private u2d58() {
    }

    public static <T> T getService(Class<T> type) {
        return ServiceLocator.getService(type);
    }
}
