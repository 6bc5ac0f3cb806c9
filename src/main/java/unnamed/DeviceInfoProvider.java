/*
 * Supplies device identifiers to the QyCustomMade base class it extends. It keeps the application
 * context and returns false for both the IMEI and Android ID checks, while still returning values
 * read through Machine and u1e0c. The OAID comes from SceneAdSdk's MdidInfo, and the base class's
 * value is used when no MdidInfo is available.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mcto.sspsdk.QyCustomMade;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.Machine;

public final class DeviceInfoProvider extends QyCustomMade {
    public long reservedValue;
    private final Context appContext;

    public DeviceInfoProvider(@NonNull Context context) {
        // Storing the application context instead of the passed one means this object never holds
        // on to an Activity context.
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean isCanUsePhoneIMEI() {
        return false;
    }

    @Override
    public String getDevImei() {
        return Machine.getIMEI(appContext);
    }

    @Override
    public boolean isCanUsePhoneAndroidId() {
        return false;
    }

    @Override
    public String getDevAndroidId() {
        return com.obraren.sceneadsdk.base.net.u1e0c.getAndroidId(appContext);
    }

    @Override
    public String getOaid() {
        MdidInfo mdidInfo = SceneAdSdk.getMdidInfo();
        if (mdidInfo == null) {
            return super.getOaid();
        }
        return mdidInfo.getOaid();
    }

    public void acceptTag(String s) {}

    public void acceptLabel(String s) {}

    public void acceptNote(String s) {}

    public void acceptHint(String s) {}

    public void acceptMarker(String s) {}

    public void acceptRemark(String s) {}

    public void acceptCaption(String s) {}

    public void test03(String s) {}

    public void acceptDetail(String s) {}

    public void acceptExtra(String s) {}

    public void acceptSuffix(String s) {}

}
