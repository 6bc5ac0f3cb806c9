package com.sensorsdata.analytics.android.sdk;

/** Stand-in for the Sensors analytics SDK: marks methods whose clicks the SDK's plugin tracks. */
public @interface SensorsDataInstrumented {
}
