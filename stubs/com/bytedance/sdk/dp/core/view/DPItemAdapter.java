/**
 * Stand-in for the content SDK's item adapter as a draw-feed page names it (core.view.DPItemAdapter):
 * its ItemHolder is a page of BasePagerAdapter.
 */
package com.bytedance.sdk.dp.core.view;

public final class DPItemAdapter {

    private DPItemAdapter() {
    }

    public abstract static class ItemHolder<T> extends BasePagerAdapter.ViewHolder<T> {
    }
}
