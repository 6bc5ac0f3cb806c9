package unnamed;

/**
 * Posted when the main screen's tab bar changes.
 */
public class TabLayoutEvent {
}
