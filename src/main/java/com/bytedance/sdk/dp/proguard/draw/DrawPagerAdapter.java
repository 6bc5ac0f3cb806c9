/*
 * Supplies pager pages, building a DrawVideoItem for ordinary entries and a DrawAdViewHolder for
 * PlaceholderItem entries. It tracks the current page's holder: selectPosition() drops the
 * previous one when the selected index changes, and bindItem() records the new one. Callers must
 * select before binding, because selecting a new index afterwards would release the page just
 * bound. resetItems() and addItems() decide whether getItemPosition() defers to the base class.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.view.BasePagerAdapter;

import java.util.List;

import unnamed.VideoInfo;
import unnamed.VideoInfo2;

public class DrawPagerAdapter extends BasePagerAdapter<BasePagerAdapter.ViewHolder> {

    private String source;
    private DPWidgetDrawParams drawParams;
    private ItemListener callback;

    private int position = 0;
    private int mode;

    /**
     * -1 means no page is selected, so the first selectPosition(0) counts as a change.
     */
    private int selectedIndex = -1;

    private DrawVideoItem videoItem;
    private DrawAdViewHolder adItem;

    private boolean suspended = false;

    public DrawPagerAdapter(Context context) {
        super(context);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCallback(ItemListener listener) {
        this.callback = listener;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDrawParams(DPWidgetDrawParams params) {
        this.drawParams = params;
    }

    @Override
    protected int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof PlaceholderItem) {
            return 1;
        }
        return 0;
    }

    @Override
    public void addItems(List<Object> list) {
        suspended = false;
        super.addItems(list);
    }

    @Override
    public void resetItems(List<Object> list) {
        // A reset lets the base class work out item positions again, and it forgets both the
        // selection and the current video, calling release() on it.
        suspended = true;
        super.resetItems(list);

        selectedIndex = -1;
        if (videoItem != null) {
            videoItem.release();
            videoItem = null;
        }
    }

    @Override
    protected BasePagerAdapter.ViewHolder createViewHolder(int viewType, int position) {
        if (viewType == 1) {
            return new DrawAdViewHolder(source, drawParams, callback);
        }
        // Each video holder receives the position, callback, params and mode current at creation;
        // setters called later do not reach holders that already exist.
        return new DrawVideoItem(this.position, callback, drawParams, mode);
    }

    public Object itemAt(int position) {
        return getItem(position);
    }

    public void resumeCurrent() {
        if (videoItem != null) {
            videoItem.resume();
        }
    }

    public void pauseCurrent() {
        if (videoItem != null) {
            videoItem.pause();
        }
    }

    public void selectPosition(int position) {
        if (position != selectedIndex) {
            selectedIndex = position;
            if (videoItem != null) {
                videoItem.release();
                videoItem = null;
            }
            // The previous ad page's empty view is detached here, while bindItem() moves the new
            // ad page's empty view to the front.
            if (adItem != null) {
                adItem.detachEmptyView();
                adItem = null;
            }
        }
    }

    public void bindItem(BasePagerAdapter.ViewHolder holder) {
        if (holder instanceof DrawVideoItem) {
            videoItem = (DrawVideoItem) holder;
        } else if (holder instanceof DrawAdViewHolder) {
            adItem = (DrawAdViewHolder) holder;
            adItem.moveEmptyViewToFront();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After addItems(), existing pages keep their positions; only after resetItems() does the
        // base class decide.
        if (!suspended) {
            // POSITION_UNCHANGED
            return -1;
        }
        return super.getItemPosition(object);
    }

    public interface ItemListener {

        int getViewType();

        void onBind(View itemView, VideoInfo2 video);

        void onUnbind(View itemView, VideoInfo2 video);

        void onEvent(VideoInfo video);

        void onShow();

        void onHide();

        /** A tap on a control of a page (the ad page's close button: view, no data). */
        void onAction(View view, Object data);

        /** The page now selected. */
        int getPosition();

    }

}
