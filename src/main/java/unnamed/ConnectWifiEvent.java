package unnamed;

/**
 * Posted on EventBus when an attempt to connect a Wi-Fi network has ended.
 */
public class ConnectWifiEvent {

    private final boolean finished;

    public ConnectWifiEvent(boolean finished) {
        this.finished = finished;
    }
}
