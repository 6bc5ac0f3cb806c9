package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.utils.common.LaunchUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchHandlerChainTest {

    /** The SDK's launch entry hands "exchange" and "generalDialog" jump data to the support service. */
    @Test
    public void exchangeAndGeneralDialogReachTheSupportService() {
        List<String> opened = new ArrayList<>();
        ServiceLocator.register(ISupportService.class, new ISupportService() {
            @Override
            public void launchWithdrawActivity(Context context) {
                opened.add("withdraw");
            }

            @Override
            public void LaunchGeneralDialog(Context context, int version, String config, SceneAdPath sceneAdPath) {
                opened.add("dialog " + version + " " + config);
            }
        });
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(LaunchUtils.launch(context, "{\"type\":\"exchange\"}"));
        assertTrue(LaunchUtils.launch(context,
                "{\"type\":\"generalDialog\",\"param\":{\"version\":2,\"config\":\"sign\",\"activityEntrance\":\"e\",\"activityId\":\"7\"}}"));
        assertEquals(List.of("withdraw", "dialog 2 sign"), opened);
    }

    /** Data no handler takes runs through the whole chain and is refused; a dialog needs its param. */
    @Test
    public void unknownOrIncompleteJumpDataIsNotLaunched() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(LaunchUtils.launch(context, "{\"type\":\"nothing\"}"));
        assertFalse(LaunchUtils.launch(context, "{\"type\":\"generalDialog\"}"));
        assertFalse(LaunchUtils.launch(context, "not json"));
    }
}
