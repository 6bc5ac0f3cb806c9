package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.business.behavior.AdAction;
import com.obraren.business.behavior.AdBehaviorUploader;
import com.obraren.sceneadsdk.adcore.ad.data.ua59;
import com.obraren.sceneadsdk.adcore.core.AdGlobalInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterceptorChainTest {

    /** The uploader keeps the counts it read in static fields; a new process reads them again. */
    @Before
    @After
    public void forgetTheReadCounts() throws Exception {
        for (String name : new String[] {"over50EcpmTimes", "over50EcpmSum"}) {
            Field field = AdBehaviorUploader.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == int.class ? (Object) (-1) : (Object) (-1.0));
        }
    }

    private static AdGlobalInfo loaded(AdSourceType type, double ecpm) {
        return new AdGlobalInfo() {
            @Override
            public ua59 getAdInfo() {
                return new ua59(type, ecpm);
            }

            @Override
            public String getPosition() {
                return "2331";
            }
        };
    }

    /** A loaded splash ad's eCPM goes through the chain to the over-50 upload; other loads do not. */
    @Test
    public void onlyALoadedSplashAdReportsItsEcpm() {
        AdBehaviorUploader uploader = AdBehaviorUploader.getInstance();
        int before = SceneAdSdk.TRIGGERED_BEHAVIORS.size();

        uploader.uploadEcpmBehavior(AdAction.ON_AD_LOADED, loaded(AdSourceType.FEED, 60));
        uploader.uploadEcpmBehavior(AdAction.ON_AD_SHOW, loaded(AdSourceType.SPLASH, 60));
        assertEquals(before, SceneAdSdk.TRIGGERED_BEHAVIORS.size());

        uploader.uploadEcpmBehavior(AdAction.ON_AD_LOADED, loaded(AdSourceType.SPLASH, 60));
        assertEquals(List.of("1061:1", "12:60.0"), SceneAdSdk.TRIGGERED_BEHAVIORS.subList(before, before + 2));
    }
}
