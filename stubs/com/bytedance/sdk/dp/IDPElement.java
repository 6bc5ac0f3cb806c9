/** Stand-in for the content SDK (DP) public type IDPElement: one loaded card with its view. */
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();

    String getTitle();

    String getUserName();

    int getCommentCount();

    long getPublishTime();

    void destroy();
}
