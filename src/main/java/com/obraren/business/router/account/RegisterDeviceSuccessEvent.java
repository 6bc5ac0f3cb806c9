package com.obraren.business.router.account;

/**
 * Posted (sticky) when the device has been registered with the server.
 */
public class RegisterDeviceSuccessEvent {
}
