package unnamed;

/**
 * Whether the new-user process goes on to the shake page; set by the process that starts it.
 */
public class ShakeState {

    public static boolean isNewShakeProcess;
}
