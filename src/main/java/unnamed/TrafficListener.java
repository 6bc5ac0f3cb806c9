package unnamed;

/**
 * Told by TrafficMonitor when its usage figures changed.
 */
public interface TrafficListener {
    void trafficChanged();
}
