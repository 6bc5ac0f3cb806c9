package unnamed;

/**
 * Posted when the launch (splash and its ad) has finished.
 */
public class LaunchStatusEvent {
}
