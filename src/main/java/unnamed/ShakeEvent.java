package unnamed;

/**
 * Posted when the user enters the shake red-packet flow from its pop-up.
 */
public class ShakeEvent {
}
