/*
 * Registers a single Device component that needs Analytics and has the privacy flag enabled. Its
 * factory returns a new u6c7 only when AppLog already reports a non-empty device id. Otherwise it
 * returns null and adds a u42f data observer to AppLog, built from the factory itself and the
 * component container.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.bdtracker.u42f;
import com.bytedance.bdtracker.u6c7;
import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.component.ComponentRegistrar;
import com.volcengine.onekit.component.Dependency;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.Device;

import java.util.Arrays;
import java.util.List;

public class DeviceComponentRegistrar implements ComponentRegistrar {
    @Override
    public List<Component> getComponents() {
        // The list holds exactly one component definition.
        return Arrays.<Component>asList(
                Component.builder(Device.class)
                        .addDependency(Dependency.required(Analytics.class))
                        .enablePrivacy()
                        .factory(new ComponentFactory<Device>() {
                            @Override
                            public Object create(final ComponentContainer container) {
                                final u6c7 deviceInfoProvider;

                                // TextUtils.isEmpty treats both null and "" as having no device
                                // id.
                                if (!TextUtils.isEmpty(AppLog.getDid())) {
                                    deviceInfoProvider = new u6c7();
                                } else {
                                    deviceInfoProvider = null;
                                    // No device id yet: wait for AppLog to report one
                                    AppLog.addDataObserver(new u42f(this, container));
                                }

                                // Callers may receive null here when no device id was present at
                                // creation time.
                                return deviceInfoProvider;
                            }
                        }).build()
        );
    }
}
