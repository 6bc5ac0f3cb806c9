/*
 * Decides permission states on Huawei devices by querying a system binder service that the
 * constructor looks up through reflection. checkPermission maps each caller-facing permission ID
 * to a flag and sends it through queryHoldService. That method returns -1 for denied, 1 for
 * allowed, 0 for no verdict and -2 for a failed query. Whenever the result is 0, the superclass
 * check is asked instead. The binder and the context are kept as fields so later checks can reuse
 * them.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;

import com.imusic.ringshow.accessibilitysuper.util.PreferenceHelper;

/**
 * Checks for permissions on Huawei phones
 *
 */
public class HuaweiPermissionChecker extends PermissionChecker {

    /**
     * Stays null when the SDK is below 19 or the lookup fails; then every query returns 0 and the
     * superclass decides.
     */
    private IBinder holdService;

    private Context context;

    @TargetApi(19)
    public HuaweiPermissionChecker(Context context) {
        super(context);
        this.context = context;

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // getService is static, so invoke takes a null receiver. Any failure, such as a
                // missing class or a denied call, is caught and leaves holdService null.
                holdService = (IBinder) Class.forName("android.os.ServiceManager").getMethod("getService", String.class)
                        .invoke(null, "com.huawei.permissionmanager.service.holdservice");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @TargetApi(19)
    @Override
    public int checkPermission(int permissionId) {
        // Returns before the superclass fallback, so below API 19 the answer is always 0.
        if (Build.VERSION.SDK_INT < 19) {
            return 0;
        }

        // 0 means no verdict; IDs with no case here keep it and go to the generic check below.
        int permissionState = 0;
        switch (permissionId) {
            case 10: {
                permissionState = queryHoldService(0x40);
                break;
            }
            case 11: {
                permissionState = queryHoldService(2);
                break;
            }
            case 12: {
                permissionState = queryHoldService(0x8000);
                break;
            }
            case 13: {
                permissionState = queryHoldService(0x40000);
                break;
            }
            case 14: {
                permissionState = queryHoldService(4);
                break;
            }
            case 20: {
                permissionState = queryHoldService(0x2000);
                break;
            }
            case 21: {
                permissionState = queryHoldService(1);
                break;
            }
            case 22: {
                permissionState = queryHoldService(0x4000);
                break;
            }
            case 23: {
                permissionState = queryHoldService(0x20000);
                break;
            }
            case 24: {
                // Above Marshmallow the query is skipped and 0 is kept, so the generic check alone
                // decides; IDs 34 and 35 follow the same rule.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    permissionState = queryHoldService(8);
                }
                break;
            }
            case 26: {
                permissionState = queryHoldService(0x1000000);
                break;
            }
            // Both IDs query the same flag and so get the same answer.
            case 27:
            case 28: {
                permissionState = queryHoldService(0x00000800);
                break;
            }
            case 29: {
                permissionState = queryHoldService(0x00000400);
                break;
            }
            case 30: {
                permissionState = queryHoldService(0x00000080);
                break;
            }
            case 34: {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    permissionState = queryHoldService(0x200000);
                }
                break;
            }
            case 35: {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    permissionState = queryHoldService(0x800000);
                }
                break;
            }
            case 44: {
                // Returns at once, so ID 44 never reaches the superclass fallback.
                return 0;
            }
            case 16: {
                permissionState = queryHoldService(0x00000020);
                break;
            }
            case 18: {
                permissionState = queryHoldService(4);
                break;
            }
            case 1: {
                permissionState = queryHoldService(0x00000010);
                break;
            }
            case 7: {
                permissionState = queryHoldService(33554432);   //0x2000000
                break;
            }
            case 100: {
                // IDs 100 and 32 can only yield -1 or 0; a pass leaves 0, so the generic check
                // still has the last word.
                if (!isBackgroundActivityEnabled(context)) {
                    permissionState = -1;
                }
                break;
            }
            case 32: {
                if (!hasAppPermission(context)) {
                    permissionState = -1;
                }
                break;
            }
            case 4: {
                permissionState = checkOverlayPermission();
                break;
            }
        }

        // A failed query gives -2, which is not 0, so it is returned without the fallback. If the
        // fallback itself gives -2, the 0 is kept.
        if (permissionState == 0) {
            // 华为未给出结论时使用通用检测，通用检测结果未知（-2）则保留原值
            int temp = super.checkPermission(permissionId);
            if (temp != -2) {
                permissionState = temp;
            }
        }

        return permissionState;
    }

    private int checkOverlayPermission() {
        // A stored true gives 0, meaning no verdict and so the fallback runs. False or a missing
        // value gives -1.
        if(PreferenceHelper.getInstance(context).getBoolean("cm_permission_auto_start", false)){
            return 0;
        }
        return -1;
    }

    /**
     * 通过华为 HoldService 查询权限状态
     * @param service 权限标志位
     * @return -1 拒绝，1 允许，0 其他，-2 查询失败
     */
    private int queryHoldService(int service) {
        // With no binder the result is 0, so checkPermission falls back to the generic check.
        if (holdService == null) {
            return 0;
        }
        int result = 0;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();

        try {
            // Request layout: interface token, caller uid, caller pid, the flag and a null string,
            // sent with a fixed transaction code.
            localParcel1.writeInterfaceToken("com.huawei.permission.IHoldService");
            localParcel1.writeInt(android.os.Process.myUid());
            localParcel1.writeInt(android.os.Process.myPid());
            localParcel1.writeInt(service);
            localParcel1.writeString(null);
            holdService.transact(0x7, localParcel1, localParcel2, 0);
            // Rethrows any exception reported by the remote side, so it lands in the catch and
            // yields -2.
            localParcel2.readException();
            result = localParcel2.readInt();

            switch (result) {
                case 2:
                    return -1;
                case 3:
                    return 1;
                default:
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        } finally {
            // Both parcels are released on every path, including the early returns inside the
            // switch and the catch.
            localParcel1.recycle();
            localParcel2.recycle();
        }
    }
}
