package com.obraren.business.review.linkrewardcoin;

import static org.junit.Assert.assertTrue;

import com.obraren.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkRewardCoinViewTest {

    /** The layout and ids come from the resource table and R classes that aapt made. */
    @Test
    public void inflatesItsLayoutWithTheProgressBar() {
        LinkRewardCoinView view = new LinkRewardCoinView(RuntimeEnvironment.getApplication());
        assertTrue(view.findViewById(R.id.view_bar) instanceof LinkRewardCoinProgressBar);
    }
}
