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
     * Track colour of the guide's switches, on or off; every style uses the same pair.
     */
    public static int getSwitchColor(int style, boolean checked) {
        return checked ? Color.parseColor("#2f7bff") : Color.parseColor("#dddddd");
    }
}
