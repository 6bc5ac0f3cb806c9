/**
 * Stand-in for the ad SDK's device-information holder (com.obraren.sceneadsdk), under the class
 * name that the SDK's build gives it. The test tools write a device id into one of its fields by
 * reflection; this stand-in has no such field, so that write is only logged.
 */
package com.obraren.sceneadsdk.base.utils.device;

public class u2d58 {
}
