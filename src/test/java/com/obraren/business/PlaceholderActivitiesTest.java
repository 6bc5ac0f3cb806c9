package com.obraren.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.obraren.vipgift.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivitiesTest {

    private static final Object[][] SCREENS = {
            {com.obraren.business.blankpage.BlankPageActivity.class, R.layout.tastelinkrelease_com_obraren_business_qcwori8_activity_vqlzbb1},
            {com.obraren.business.emptypage.EmptyPageActivity.class, R.layout.tastelinkrelease_com_obraren_business_qqewbw22_activity_olwckd3},
            {com.obraren.business.placeholder.BlankLayoutActivity.class, R.layout.tastelinkrelease_com_obraren_business_gpzfnsb44_activity_hxojac2},
            {com.obraren.business.placeholder.EmptyLayoutActivity.class, R.layout.tastelinkrelease_com_obraren_business_gpzfnsb44_activity_jwhvee4},
            {com.obraren.business.placeholder.FillerActivity.class, R.layout.tastelinkrelease_com_obraren_business_grkurb1_activity_ftzdwd3},
            {com.obraren.business.placeholder.FirstPlaceholderActivity.class, R.layout.tastelinkrelease_com_obraren_business_cxhleeb30_activity_aamenc2},
            {com.obraren.business.placeholder.PlaceholderActivity.class, R.layout.tastelinkrelease_com_obraren_business_grkurb1_activity_gutrfa0},
            {com.obraren.business.placeholder.SecondPlaceholderActivity.class, R.layout.tastelinkrelease_com_obraren_business_cxhleeb30_activity_beuzpe4},
            {com.obraren.business.placeholder.StubActivity.class, R.layout.tastelinkrelease_com_obraren_business_grkurb1_activity_bebasc2},
            {com.obraren.business.stub.BlankActivity.class, R.layout.tastelinkrelease_com_obraren_business_sqyatk10_activity_tmbwrd3},
            {com.obraren.business.stub.FirstPlaceholderActivity.class, R.layout.tastelinkrelease_com_obraren_business_fnjzbfb31_activity_oriwve4},
            {com.obraren.business.stub.FirstStubActivity.class, R.layout.tastelinkrelease_com_obraren_business_fwxudo14_activity_xjqxhc2},
            {com.obraren.business.stub.SecondPlaceholderActivity.class, R.layout.tastelinkrelease_com_obraren_business_fnjzbfb31_activity_psjjka0},
            {com.obraren.business.stub.SecondStubActivity.class, R.layout.tastelinkrelease_com_obraren_business_fwxudo14_activity_xlouge4},
            {com.obraren.business.stub.StubActivity.class, R.layout.tastelinkrelease_com_obraren_business_sqyatk10_activity_scxuqe4},
            {com.obraren.business.azjflr17.Mtorwa0Activity.class, R.layout.tastelinkrelease_com_obraren_business_azjflr17_activity_mtorwa0},
            {com.obraren.business.azjflr17.Niydlb1Activity.class, R.layout.tastelinkrelease_com_obraren_business_azjflr17_activity_niydlb1},
            {com.obraren.business.kgxezbb27.Tekgse4Activity.class, R.layout.tastelinkrelease_com_obraren_business_kgxezbb27_activity_tekgse4},
            {com.obraren.business.kgxezbb27.Zvlhjb1Activity.class, R.layout.tastelinkrelease_com_obraren_business_kgxezbb27_activity_zvlhjb1},
            {com.obraren.business.xdlybhb33.Mxcmqd3Activity.class, R.layout.tastelinkrelease_com_obraren_business_xdlybhb33_activity_mxcmqd3},
            {com.obraren.business.xdlybhb33.Xkuorb1Activity.class, R.layout.tastelinkrelease_com_obraren_business_xdlybhb33_activity_xkuorb1},
    };

    /** Each activity shows its own layout, and a new intent reaches the push tracker. */
    @Test
    @SuppressWarnings("unchecked")
    public void eachActivityShowsItsLayoutAndHandsNewIntentsToThePushTracker() {
        for (Object[] screen : SCREENS) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertEquals(type.getName(), 1, content.getChildCount());
            assertEquals(type.getName(), (int) (Integer) screen[1], content.getChildAt(0).getSourceLayoutResId());

            ShadowLog.clear();
            controller.newIntent(new Intent("com.obraren.test.PUSH"));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PushAutoTrackHelper");
            assertEquals(type.getName(), 1, logs.size());
            assertTrue(logs.get(0).msg, logs.get(0).msg.contains(type.getName())
                    && logs.get(0).msg.contains("com.obraren.test.PUSH"));
            controller.pause().stop().destroy();
        }
    }
}
