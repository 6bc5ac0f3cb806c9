/*
 * Singleton that starts an asynchronous OAID lookup through MiitHelper and handles both outcomes
 * in an inner listener. On success it stores the new OAID, passes it to SceneAdSdk, records the
 * start action and syncs the user property, then notifies the optional listener. On error it
 * records and syncs the same way and notifies the listener. Both paths then track one event with
 * the elapsed time and whether the OAID changed. getOAID itself returns nothing; results arrive
 * only through the listener.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.base.utils.DebugUtils;
import com.obraren.base.utils.MiitHelper;
import unnamed.ToastUtils3;
import com.obraren.business.statistics.AppPropertiesHelper;
import com.obraren.business.statistics.EventTracker;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;

/**
 * OAID获取类
 *
 */
public class OaidManager {

    public long requestTime;

    private OaidManager() {
    }

    /**
     * The holder class is initialized on first call, and class initialization makes the single
     * instance creation thread-safe.
     */
    public static OaidManager getInstance() {
        return OaidManager.Holder.INSTANCE;
    }

    /**
     * 记录启动事件并同步用户的OAID属性
     */
    public void hasRequestOAID() {
        // Reads the OAID currently held by AdConfigManager. After a success it runs after setOAID
        // and sees the new value; after an error it sends whatever value was stored before.
        UserUniqueIdHelper.logAction("START_APP");
        AppPropertiesHelper.updateUserOAIDAppProperties(AdConfigManager.getInstance().getOAID());
    }

    public void getOAID(MiitHelper.OaidListener listener) {
        // Start time, captured by the listener; each outcome reports the elapsed time since this
        // moment.
        long create = System.currentTimeMillis();

        MiitHelper miit = new MiitHelper(new MiitHelper.OaidListener() {
            public long callbackTime;

            @Override
            public void OnOAIDAvalid(@NonNull String oaId) {
                long requestTime = System.currentTimeMillis() - create;
                // Must be read before setOAID below, or the comparison would always see the new
                // value.
                String currentOAid = AdConfigManager.getInstance().getOAIDFromSP();
                // True only when a value was stored before and it differs from the new one.
                // Example: stored "x", new "y" gives true; stored "x", new "x" gives false;
                // nothing stored gives false.
                boolean isSame = !TextUtils.isEmpty(currentOAid) && !oaId.equals(currentOAid);
                LogUtils.d("获取OAID OnOAIDAvalid oaid：" + oaId + " " + System.currentTimeMillis());
                AdConfigManager.getInstance().setOAID(oaId);
                SceneAdSdk.oaid(oaId);
                // Runs after setOAID so the property update carries the OAID just received.
                OaidManager.getInstance().hasRequestOAID();
                if (listener != null) {
                    listener.OnOAIDAvalid(oaId);
                }
                // A tracking failure is only printed; the listener has already been told by then.
                try {
                    EventTracker.getDefault().put("get_oaid_or", true)
                            .put("get_oaid_time", requestTime)
                            .put("get_oaid_is_change", isSame)
                            .track("get_oaid_event");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int errorCode) {
                // Nothing is stored on this path, so hasRequestOAID reports the previously stored
                // OAID.
                long requestTime = System.currentTimeMillis() - create;
                LogUtils.d("获取OAID OnError " + errorCode + " " + System.currentTimeMillis());
                OaidManager.getInstance().hasRequestOAID();
                if (null != listener) {
                    listener.OnError(errorCode);
                }
                try {
                    EventTracker.getDefault().put("get_oaid_or", false)
                            .put("get_oaid_time", requestTime)
                            .put("get_oaid_is_change", false)
                            .track("get_oaid_event");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The error code is shown as a toast only in debug builds.
                if (DebugUtils.isDebug()) {
                    ToastUtils3.showSingleToast(AppHelper.getApplicationContext(), "getDeviceIds:OnErrorCode-->" + errorCode, true);
                }
            }

            public void onAlias(String alias) {

            }

            public void onBrand(String brand) {

            }

            public void onChannel(String channel) {

            }

            public void onDetail(String detail) {

            }

            public void onHint(String hint) {

            }

            public void onNote(String note) {

            }

            public void onExtra(String extra) {

            }

            public void onRemark(String remark) {

            }

            public void onSource(String source) {

            }

            public void onStatus(String status) {

            }

            @Override
            public void test03(String s) {

            }
        });
        LogUtils.d("开始获取OAID " + System.currentTimeMillis());
        // Starts the lookup; the outcome reaches the caller only through the callbacks above.
        miit.getDeviceIds(AppHelper.getApplicationContext());
    }

    public void ignoreAlias(String alias) {
    }

    public void ignoreBrand(String brand) {
    }

    public void ignoreChannel(String channel) {
    }

    public void ignoreDetail(String detail) {
    }

    public void ignoreHint(String hint) {
    }

    public void ignoreNote(String note) {
    }

    public void test03(String s) {
    }

    public void ignoreExtra(String extra) {
    }

    public void ignoreRemark(String remark) {
    }

    public void ignoreSource(String source) {
    }

    public void ignoreStatus(String status) {
    }

    private static class Holder {

        private static final OaidManager INSTANCE = new OaidManager();
        public long timestamp;

        public void ignoreAlias(String alias) {
        }

        public void ignoreBrand(String brand) {
        }

        public void ignoreChannel(String channel) {
        }

        public void ignoreDetail(String detail) {
        }

        public void ignoreHint(String hint) {
        }

        public void ignoreNote(String note) {
        }

        public void ignoreExtra(String extra) {
        }

        public void test03(String s) {
        }

        public void ignoreRemark(String remark) {
        }

        public void ignoreSource(String source) {
        }

        public void ignoreStatus(String status) {
        }
    }
}
