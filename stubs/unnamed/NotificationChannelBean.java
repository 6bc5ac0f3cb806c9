package unnamed;

/**
 * Stand-in for the update library's notification channel: its id and name.
 */
public class NotificationChannelBean {
    public final String channelId;
    public final String channelName;

    public NotificationChannelBean(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
