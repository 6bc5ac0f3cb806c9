/*
 * Implementers must supply handle(Activity); every ad-event callback has an empty default, so an
 * implementer overrides only the events it needs.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHandler {
	void handle(Activity activity);

	default void onAdRequested(String adId){}
	default void onAdLoaded(String adId){}
	/**
	 * As an interface field this is implicitly a public static final constant fixed at 0.
	 */
	long eventTime=0;
	default void onAdExposed(String adId){}
	default void onAdShown(String adId){}
    default void onAdClicked(String adId){}
    default void onAdSkipped(String adId){}
    default void onAdTimeout(String adId){}
    default void onAdClosed(String adId){}
    default void onAdError(String adId){}
    default void onAdRewarded(String adId){}
    default void test03(String msg){}
}
