package unnamed;

/**
 * Whether the start's wallpaper check has come to its end (set by the wallpaper provider).
 */
public class ResultStatus {

    public static boolean sIsGetResult;

    public static void setsIsGetResult() {
        sIsGetResult = true;
    }
}
