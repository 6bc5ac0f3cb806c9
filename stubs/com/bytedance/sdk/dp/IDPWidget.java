/** Stand-in for the content SDK (DP) public type IDPWidget: a feed widget that hands out its Fragment. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    android.app.Fragment getFragment2();

    void refresh();

    void scrollToTop();

    void destroy();
}
