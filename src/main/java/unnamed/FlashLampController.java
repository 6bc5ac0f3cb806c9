package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * Blinks the camera torch for the flash alerts: for a call ("call") until stopFlashLamp, for a
 * message ("wechat", "notify", "sms") three times. Only an alert the user switched on blinks (the
 * switches ModuleSwitchHelper keeps under "key_module_switch_" + the alert).
 */
public class FlashLampController {

    private static final long BLINK_INTERVAL = 300;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static int togglesLeft;
    private static boolean lampOn;

    private static final Runnable BLINK = new Runnable() {
        @Override
        public void run() {
            if (togglesLeft <= 0) {
                stopFlashLamp();
                return;
            }
            togglesLeft--;
            lampOn = !lampOn;
            if (lampOn) {
                TorchController.INSTANCE.open();
            } else {
                TorchController.INSTANCE.close();
            }
            HANDLER.postDelayed(this, BLINK_INTERVAL);
        }
    };

    public static void startFlashLamp(String alert) {
        if (!SpUtils.readBoolean("key_module_switch_" + alert)) {
            return;
        }
        TorchController.INSTANCE.init(Utils.getApp());
        HANDLER.removeCallbacks(BLINK);
        togglesLeft = "call".equals(alert) ? Integer.MAX_VALUE : 6;
        HANDLER.post(BLINK);
    }

    public static void stopFlashLamp() {
        HANDLER.removeCallbacks(BLINK);
        togglesLeft = 0;
        if (lampOn) {
            lampOn = false;
            TorchController.INSTANCE.close();
        }
    }
}
