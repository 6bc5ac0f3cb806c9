package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.business.dialog.ShakeDialog;
import com.obraren.business.utils.MmkvManager;
import com.obraren.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The shake red packet: a hard shake opens the shake page, unless shaking is held back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakeManagerTest {

    private int pageEvents;
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    @Subscribe
    public void onShakePage(ShakePageEvent event) {
        pageEvents++;
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.resetData();
        Utils.init(RuntimeEnvironment.getApplication());
        // The manager and its reference count are per process; each test starts from none.
        for (String name : new String[] {"instance", "enableCount", "sensorRegistered"}) {
            java.lang.reflect.Field field = ShakeManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == int.class ? (Object) 0 : field.getType() == boolean.class ? (Object) false : null);
        }
        EventBus.getDefault().register(this);
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        ShakeManager.getInstance().enableShakeListener(true);
    }

    @After
    public void tearDown() {
        ShakeManager.getInstance().enableShakeListener(false);
        EventBus.getDefault().unregister(this);
    }

    /** Two samples apart by more than the sampling interval; the second one moves by `move`. */
    private void shake(float move) throws InterruptedException {
        send(0f);
        Thread.sleep(150);
        send(move);
        Thread.sleep(1600);
        send(0f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(float x) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, 0f, 0f}).build());
    }

    @Test
    public void aHardShakeOpensTheShakePageAndAWeakOneDoesNot() throws Exception {
        ShakeManager.postShakeInterception(false);

        shake(1f);
        assertEquals(0, pageEvents);

        shake(60f);
        assertEquals(1, pageEvents);
    }

    @Test
    public void shakingIsHeldBackWhileIntercepted() throws Exception {
        ShakeManager.postShakeInterception(true);
        shake(60f);
        assertEquals(0, pageEvents);

        ShakeManager.postShakeInterception(false);
        EventBus.getDefault().post(new InterceptResult(true));
        shadowOf(Looper.getMainLooper()).idle();
        shake(60f);
        assertEquals(0, pageEvents);

        EventBus.getDefault().post(new InterceptResult(false));
        shadowOf(Looper.getMainLooper()).idle();
        shake(60f);
        assertEquals(1, pageEvents);
    }

    @Test
    public void theShakeTipShowsWhenTheServerSwitchIsOpenAndIsRemembered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShakeManager.getInstance().initShakeActivity(activity);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ShakeDialog);
        assertTrue(MmkvManager.getDefault().getBoolean("HAS_SHOW_SHAKE_DIALOG"));
    }
}
