package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class AppOpsPermissionChecker implements AppOpsUtils.VodPlayerFactory {
	@Override
	public boolean check(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 24 is the app op for drawing over other apps (system alert window)
			return AppOpsUtils.checkOp(context, 24);
		}
		// Before KitKat the check is skipped and the permission counts as granted.
		return true;
	}
}
