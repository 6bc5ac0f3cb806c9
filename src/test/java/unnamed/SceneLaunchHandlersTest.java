package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.utils.common.LaunchUtils;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewStyle1Activity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK's launch entry hands web page, Tuia and sign jump data to their handlers. */
@RunWith(RobolectricTestRunner.class)
public class SceneLaunchHandlersTest {

    @Test
    public void aWebviewJumpOpensTheWebPageWithItsAdPath() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(LaunchUtils.launch(app, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"http://127.0.0.1/page\","
                + "\"title\":\"t\",\"activityEntrance\":\"e\",\"activityId\":\"7\"}}"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page?activityEntrance=e&activityId=7", page.getStringExtra("htmlUrl"));
        assertEquals(true, page.getBooleanExtra("showTitle", false));

        assertTrue(LaunchUtils.launch(app, "{\"type\":\"webview\",\"param\":{\"style\":1,\"htmlUrl\":\"http://127.0.0.1/p\"}}"));
        Intent style1 = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewStyle1Activity.class.getName(), style1.getComponent().getClassName());
        assertEquals(false, style1.getBooleanExtra("showTitle", true));
    }

    @Test
    public void tuiaAndSignJumpsReachTheirPages() {
        List<Intent> signPages = new ArrayList<>();
        ServiceLocator.register(ISupportService.class, new ISupportService() {
            @Override
            public void launchWithdrawActivity(Context context) {
            }

            @Override
            public void LaunchGeneralDialog(Context context, int version, String config, SceneAdPath sceneAdPath) {
            }

            @Override
            public void openSignFuliActivity(Context context, Intent intent) {
                signPages.add(intent);
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        LaunchUtils.TUIA_LAUNCHES.clear();

        assertTrue(LaunchUtils.launch(context, "{\"type\":\"tuia\",\"param\":{\"slotId\":\"301\",\"activityEntrance\":\"e\",\"activityId\":\"7\"}}"));
        assertEquals(List.of("301 e/7"), LaunchUtils.TUIA_LAUNCHES);

        assertTrue(LaunchUtils.launch(context, "{\"type\":\"scenesdk_sign\",\"param\":{\"start_from\":\"push\",\"activityEntrance\":\"e\",\"activityId\":\"7\"}}"));
        assertEquals(1, signPages.size());
        Intent sign = signPages.get(0);
        assertEquals("push", sign.getStringExtra("start_from"));
        SceneAdPath path = (SceneAdPath) sign.getSerializableExtra("sceneAdPath");
        assertEquals("e", path.getActivityEntrance());
        assertEquals("7", path.getActivitySource());
        assertEquals("scenesdk_sign", sign.getStringExtra("launchType"));
    }
}
