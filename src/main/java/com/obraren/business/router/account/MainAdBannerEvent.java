package com.obraren.business.router.account;

/**
 * Posted (sticky) when the main page may show its bottom banner ad.
 */
public class MainAdBannerEvent {
}
