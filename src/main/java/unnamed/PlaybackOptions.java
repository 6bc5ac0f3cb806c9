package unnamed;

/**
 * Holds settings for playing one media item: URL, title, subtitle, owner name and flags for
 * looping, visibility, mute and enabled. Fields are plain values with accessors and no validation.
 */
public class PlaybackOptions {
    private String url;
    private String title;
    private String subtitle;
    /**
     * The boolean flags start as false and the strings as null until their setters are called.
     */
    private boolean looping;
    private boolean visible;
    private boolean muted;
    private String ownerName;
    private boolean enabled;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setVisible(boolean v) {
        this.visible = v;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMuted(boolean m) {
        this.muted = m;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getOwnerName() {
        return ownerName;
    }
}
