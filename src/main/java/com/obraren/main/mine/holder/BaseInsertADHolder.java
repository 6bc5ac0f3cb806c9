/*
 * A RecyclerView holder that fills adContainer with one ad. The slot id is taken from the first
 * content entry of the bound module item. The item is collapsed to zero height when there is
 * nothing to show. After a successful display, reloads are throttled to one per 60 seconds. A slot
 * change replaces the ad worker, and recycling destroys it. Load callbacks compare the container's
 * tag with the latest bound bean, so a result that arrives after a rebind is not shown.
 */
package com.obraren.main.mine.holder;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.business.ad.ReviewModeAdWorker;
import com.obraren.business.holder.BaseViewHolder;
import com.obraren.main.R;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.ModuleConfig;

public abstract class BaseInsertADHolder extends BaseViewHolder {
    protected ReviewModeAdWorker adWorker;
    protected ViewGroup adContainer;
    /**
     * Prevents overlapping load calls. It is cleared when the load succeeds or fails, and when the
     * worker is discarded.
     */
    private boolean isLoading;
    /**
     * Set when an ad is actually shown; 0 lets the next bind load again.
     */
    private long lastUpdateTime;
    private ModuleConfig.ModuleItem mAdModuleBean;
    private String mSlotId;

    protected RecyclerView.LayoutParams layoutParams;

    public BaseInsertADHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Runs from the base constructor, before any subclass constructor body; it must assign
     * adContainer, which bindData and the callbacks use without null checks.
     */
    protected abstract void initView();


    public void bindData(ModuleConfig.ModuleItem data) {
        // Stored before the checks below. Even on an early return, the pending callbacks then see
        // a bean that differs from the container tag and show nothing.
        this.mAdModuleBean = data;
        if (data == null) {
            hide();
            return;
        }
        if (data.contentList.isEmpty()) {
            hide();
            return;
        }
        // The jumpUrl of the first entry is used as the ad slot id.
        String slotId = data.contentList.get(0).jumpUrl;
        if (TextUtils.isEmpty(slotId)) {
            hide();
            return;
        }
        // A different slot discards the old worker and resets the throttle, so the new slot loads
        // on this same bind.
        if (adWorker != null && !slotId.equals(mSlotId)) {
            adWorker.destroy();
            adWorker = null;
            isLoading = false;
            lastUpdateTime = 0;
        }

        // 60s 内不重复刷新广告
        if (SystemClock.elapsedRealtime() - lastUpdateTime < 60000) {
            // The throttle works like this: if the ad was shown at elapsed time 100000 ms and the
            // holder is rebound at 130000, the gap of 30000 is under 60000, so the method returns
            // without loading or retagging. A rebind at 170000 loads again.
            return;
        }

        // The tag marks which bean the pending load belongs to; the callbacks compare it with
        // mAdModuleBean by identity.
        adContainer.setTag(data);

        Activity activity = ActivityUtils.getActivityByContext(itemView.getContext());
        // With no Activity, nothing loads and isLoading is left unchanged.
        if (activity == null) {
            return;
        }

        // Created when missing or when the slot id changes. The activity from the bind that
        // created it stays fixed for later loads.
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);

            SceneAdRequest adRequest = new SceneAdRequest(slotId);
            mSlotId = slotId;

            // The listener captures this bind's activity and reads the holder fields live, so it
            // always sees the newest bound bean.
            adWorker = new ReviewModeAdWorker(activity, adRequest, params, new AdListener() {
                @Override
                public void onAdLoaded() {
                    isLoading = false;
                    // A stale result is dropped, but isLoading has already been cleared so a later
                    // bind can load.
                    if (adContainer.getTag() == mAdModuleBean) {
                        lastUpdateTime = SystemClock.elapsedRealtime();
                        // Old ad views are removed first, so show() finds the container empty and
                        // restores the size and padding.
                        adContainer.removeAllViewsInLayout();
                        show();
                        adWorker.show(activity);
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    // A failure does not hide the item or set lastUpdateTime, so the next bind
                    // retries at once.
                    isLoading = false;
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    // Compares with the latest bound bean.
                    if (adContainer.getTag() == mAdModuleBean) {
                        // An ad already on screen is kept; the item is hidden only when nothing is
                        // displayed.
                        if (adContainer.getChildCount() == 0) {
                            hide();
                        }
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click clears the throttle, so the next bind fetches a fresh ad.
                    lastUpdateTime = 0;
                }
            });
        }


        if (!isLoading) {
            adWorker.load();
            isLoading = true;
        }
    }

    protected void show() {
        // This runs only while the container is empty. It undoes hide() by restoring wrap-content
        // height and applying the dp_10 padding on all sides.
        if (adContainer.getChildCount() == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            int padding = itemView.getResources().getDimensionPixelOffset(R.dimen.dp_10);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setLayoutParams(layoutParams);
        }
    }

    protected void hide() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Collapses by height only; padding and child views are left as they are.
        layoutParams.height = 0;
        itemView.setLayoutParams(layoutParams);
    }


    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // lastUpdateTime is not reset here. A rebind within 60 seconds of the last shown ad
        // therefore returns at the throttle check before a new worker is created.
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
            isLoading = false;
        }
    }
}
