package unnamed;

/**
 * Whether the user set the app's live wallpaper when the wallpaper page last returned.
 */
public class WallpaperTrackState {

    public static boolean isWallPaperTrack;

    public static void setWallPaperTrack(boolean isSet) {
        isWallPaperTrack = isSet;
    }
}
