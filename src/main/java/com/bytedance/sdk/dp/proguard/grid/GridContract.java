/*
 * Declares the grid's view and presenter contracts: the view receives item lists through
 * renderItems, flagged as refresh or append.
 */
package com.bytedance.sdk.dp.proguard.grid;

import java.util.List;

import com.bytedance.sdk.dp.proguard.base.PresenterCallbacks;

interface GridContract {

    interface GridView extends PresenterCallbacks.BaseView {

        void renderItems(boolean refresh, List items);
    }

    interface GridPresenterContract extends PresenterCallbacks.BaseListener {
    }
}
