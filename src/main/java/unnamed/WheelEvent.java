package unnamed;

/**
 * Posted to open the lottery tab of the main screen.
 */
public class WheelEvent {
}
