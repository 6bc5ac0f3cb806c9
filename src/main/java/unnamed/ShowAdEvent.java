package unnamed;

/**
 * Asks the new-user flow to preload or show its interstitial ad; the style says which.
 */
public class ShowAdEvent {

    private final String style;

    public ShowAdEvent(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }
}
