package com.obraren.business.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obraren.business.ad.ReviewModeAdWorker;
import com.obraren.business.utils.MmkvManager;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBehaviorUploaderTest {

    private final List<String> events = new ArrayList<>();

    private final IAdListener listener = new IAdListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClicked() { }
        @Override public void onAdClosed() { }
        @Override public void onAdShowFailed() { }
        @Override public void onRewardFinish() { }
        @Override public void onSkippedVideo() { }
        @Override public void onStimulateSuccess() { }
        @Override public void onVideoFinish() { }
    };

    private static String lastBehavior() {
        return SceneAdSdk.TRIGGERED_BEHAVIORS.get(SceneAdSdk.TRIGGERED_BEHAVIORS.size() - 1);
    }

    /** An ad worker's show reaches its listener and is counted as a kept behaviour. */
    @Test
    public void adShowIsPassedOnAndCounted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReviewModeAdWorker worker = new ReviewModeAdWorker(activity, new SceneAdRequest("2331"), null, listener);
        ReviewModeAdWorker.BehaviorAdListener behavior = new ReviewModeAdWorker.BehaviorAdListener(listener, worker);

        behavior.onAdShowed();

        assertEquals(List.of("showed"), events);
        assertTrue(lastBehavior(), lastBehavior().startsWith("11:"));
        assertEquals("11:" + MmkvManager.getDefault().getInt("FIRST_TWO_DAYS_SHOW_TIMES"), lastBehavior());
    }

    /** Only an eCPM of 50 or more counts, at most 5 times, with the running average. */
    @Test
    public void over50EcpmCountsAtMostFiveTimes() {
        AdBehaviorUploader uploader = AdBehaviorUploader.getInstance();
        int before = SceneAdSdk.TRIGGERED_BEHAVIORS.size();
        uploader.uploadOver50EcpmBehavior(49.9, "2331");
        assertEquals(before, SceneAdSdk.TRIGGERED_BEHAVIORS.size());

        uploader.uploadOver50EcpmBehavior(60, "2331");
        uploader.uploadOver50EcpmBehavior(80, "2331");
        assertEquals(List.of("1061:1", "12:60.0", "1061:2", "12:70.0"),
                SceneAdSdk.TRIGGERED_BEHAVIORS.subList(before, before + 4));
        assertEquals(2, MmkvManager.getDefault().getInt("OVER_50ECPM_TIMES"));

        for (int i = 0; i < 5; i++) {
            uploader.uploadOver50EcpmBehavior(100, "2331");
        }
        assertEquals("1061:5", SceneAdSdk.TRIGGERED_BEHAVIORS.get(SceneAdSdk.TRIGGERED_BEHAVIORS.size() - 2));
        assertEquals(before + 10, SceneAdSdk.TRIGGERED_BEHAVIORS.size());
    }
}
