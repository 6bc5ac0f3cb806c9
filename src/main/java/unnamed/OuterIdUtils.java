/*
 * Supplies a per-installation random identifier kept in preferences, using the application context
 * taken from the module registry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;

import java.util.UUID;

public final class OuterIdUtils {

    private OuterIdUtils(){
        // Throwing here also blocks creation through reflection.
        throw new RuntimeException(OuterIdUtils.class.getSimpleName() +
                " should not be instantiated");
    }
    public static Context getContext() {
        return Module.get(IBaiduModule.class).getApplicationContent();
    }

    /**
     * On first use, or when the stored value is empty, a 36-character UUID string loses its 4
     * dashes, leaving 32 hex digits; the first 16 are kept and saved for later calls.
     */
    public static String getOuterId() {
        Preferences preferences = new Preferences(getContext(), "xmsdk_outer_id");
        String outId = preferences.getString("outer_id");
        if(TextUtils.isEmpty(outId)){
            outId = UUID.randomUUID().toString().replace("-", "")
                    .substring(0,16);
            preferences.putString("outer_id",outId);
        }
        return outId;
    }
}
