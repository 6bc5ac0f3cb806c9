package com.obraren.sceneadsdk.adcore.ad.data;

import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/** Stand-in for the ad SDK's info on a loaded ad: its kind and its eCPM. */
public class ua59 {

    private final AdSourceType adSourceType;
    private final double ecpm;

    public ua59(AdSourceType adSourceType, double ecpm) {
        this.adSourceType = adSourceType;
        this.ecpm = ecpm;
    }

    public AdSourceType getAdSourceType() {
        return adSourceType;
    }

    public double getEcpm() {
        return ecpm;
    }
}
