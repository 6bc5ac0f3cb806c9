package unnamed;

/**
 * Posted when the must-have permission check after the privacy consent is over.
 */
public class MustCheckPermissionEvent {
}
