package com.obraren.business.scenead;

import unnamed.Interceptor;

/**
 * Decides whether the ad SDK's own launch page is held back: the app sets it before it opens its
 * ad page after a long stay in the background, so that the two do not both show. One interception
 * clears it.
 */
public class ADSdkPageLaunchChecker implements Interceptor<Object> {

    private volatile boolean isIntercept;

    public void setIsIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public boolean interceptRun(Object args) {
        boolean intercept = isIntercept;
        isIntercept = false;
        return intercept;
    }
}
