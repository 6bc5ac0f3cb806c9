package unnamed;

/**
 * Every callback here has an empty body, and none of them reads or writes lastUpdated.
 */
public class AdEventTracker {

    public long lastUpdated = 0;

    public void onBannerLoaded(String value) {

    }

    public void onAdClicked(String value) {

    }

    public void onAdLoadStarted(String value) {

    }

    public void onAdRewarded(String value) {

    }

    public void onAdDismissed(String value) {

    }

    public void onAdFailed(String value) {

    }

    public void onAdImpression(String value) {

    }

    public void onAdExpired(String value) {

    }

    public void test03(String value) {

    }

    public void onAdRequested(String value) {

    }

    public void onAdClosed(String value) {

    }
}
