package unnamed;

/**
 * Posted to make the main screen ask for its permissions.
 */
public class RequestPermissionEvent {
}
