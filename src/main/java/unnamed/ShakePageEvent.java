package unnamed;

/**
 * Posted when the shake red-packet page should open (a shake, or a tap on the shake float entry).
 */
public class ShakePageEvent {
}
