/*
 * Records whether an ad is an overlay and when it was last shown; every ad-event method is an
 * empty hook that subclasses can override.
 */
package unnamed;

public class AdState {
    /**
     * Fixed per object at construction.
     */
    public final boolean overlayAd;
    public long lastShown;


    public AdState(boolean overlayAd) {
        this.overlayAd = overlayAd;
    }

    public void onAdClosed(String d){}
    public void onAdLoaded(String pid){}
    public void onAdClicked(String v){}
    public void onAdFailed(String code){}
    public void onAdShown(String pid){}
    public void onAdExpired(String pid){}
    public void onAdRewarded(String pid){}
    public void onAdImpression(String v){}
    public void test03(String s){}
    public void onAdSkipped(String s){}
    public void onAdPreloaded(String s){}
}
