package unnamed;

/**
 * Switches of the shake red-packet flow.
 */
public class ShakeConfig {

    /** In the new flow the pop-up has no countdown; the user enters by tapping. */
    public static boolean isNewShakeProcess;
}
