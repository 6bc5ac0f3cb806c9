package unnamed;

import android.graphics.Color;

import com.test.rommatch.R;

/**
 * Resources of the permission guide toast for the guide style set in the permission config.
 */
public class GuideResourceUtil {

    /**
     * One toast layout serves every style; it holds the normal, vivo and hw variants.
     */
    public static int getPermissionGuideToastLayout(int style) {
        return R.layout.layout_permission_guide_toast;
    }

    /**
     * Track colour of the guide's switches: style 1 uses green for "on", the others blue.
     */
    public static int getSwitchColor(int style, boolean checked) {
        if (!checked) {
            return Color.parseColor("#dddddd");
        }
        return style == 1 ? Color.parseColor("#34c759") : Color.parseColor("#2f7bff");
    }
}
