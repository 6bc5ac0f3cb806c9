/*
 * Supplies the grid's video cell. createView inflates a cell sized from the RecyclerView's current
 * width, isFeedItem claims VideoInfo2 items, and bindView fills the cover, description, author,
 * like count and avatar and wires the close, avatar and author taps. The setters must run before
 * use, since createView reads the RecyclerView's width and the tap handlers call the click
 * listener with no null check. The cell size comes from the public static gridItemWidth and
 * gridItemHeight.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import unnamed.AppInfoUtils;
import unnamed.ConfigManager;
import unnamed.DisplayUtils;
import unnamed.ImageInfo2;
import unnamed.VideoInfo2;

class GridVideoItem extends ItemDelegate {

    private GridAdapter.ItemClickListener clickListener;
    private RecyclerView recyclerView;
    private DPWidgetGridParams gridParams;

    public void setClickListener(GridAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setGridParams(DPWidgetGridParams params) {
        this.gridParams = params;
    }

    @Override
    public Object createView() {
        // Inflating against the RecyclerView without attaching gives the root layout params
        // generated for that parent, which are then resized below.
        View view = LayoutInflater.from(AppContext.getContext())
                .inflate(R.layout.ttdp_item_grid_video, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            int recyclerWidth = recyclerView.getWidth();
            // Before the RecyclerView is measured its width is 0, so the layout file's size is
            // kept. Otherwise two cells share a row: width 1080 px at 3 px per dp gives 537 by 867
            // px.
            if (recyclerWidth > 0) {
                lp.width = gridItemWidth(recyclerWidth);
                lp.height = gridItemHeight(recyclerWidth);
            }
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public boolean isFeedItem(Object item, int position) {
        return item instanceof VideoInfo2;
    }

    @Override
    public void bindView(final ViewHolder holder, Object item, final int position) {
        if (holder == null || !(item instanceof VideoInfo2)) {
            return;
        }

        final VideoInfo2 video = (VideoInfo2) item;
        String coverUrl = null;
        // The cover comes from the stats URL. When that is missing and the item list is non-empty,
        // the first entry's URL (cast to ImageInfo2) is used, so the URL can still end up null.
        if (video.getStats() != null) {
            coverUrl = video.getStats().getUrl();
        }
        if (coverUrl == null && video.getItems() != null && !video.getItems().isEmpty()) {
            coverUrl = ((ImageInfo2) video.getItems().get(0)).getUrl();
        }
        holder.setTag(R.id.ttdp_grid_item_layout, video);
        holder.setVisible(R.id.ttdp_grid_item_cover, true);
        // The cover is requested at half the screen width and height, whatever the cell's actual
        // size.
        holder.setImageUrl(R.id.ttdp_grid_item_cover, coverUrl, DisplayUtils.getScreenWidth(AppContext.getContext()) /2,
                DisplayUtils.getScreenHeight(AppContext.getContext()) / 2);
        holder.setText(R.id.ttdp_grid_item_desc, video.getDescription());
        holder.setTextSize(R.id.ttdp_grid_item_desc, (float) ConfigManager.getInstance().getDescTextSize());
        holder.setText(R.id.ttdp_grid_item_author, AppInfoUtils.ellipsize(video.getTarget().getName(), 12));
        holder.setTextSize(R.id.ttdp_grid_item_author, (float) ConfigManager.getInstance().getAuthorTextSize());
        // The count is formatted by formatCount with 2 and followed by the 赞 suffix.
        String likeStr = AppInfoUtils.formatCount(video.getCount(), 2) + "赞";
        holder.setText(R.id.ttdp_grid_item_like, likeStr);
        holder.setImageUrl(R.id.ttdp_grid_item_avatar, video.getTarget().getAvatarUrl(),
                DisplayUtils.dpToPx(10.0F), DisplayUtils.dpToPx(10.0F));
        // The close button's touch area is expanded by 20 dp, and the avatar's by 10 with no dp
        // conversion.
        DisplayUtils.expandTouchAreaUniform(holder.findViewById(R.id.ttdp_grid_item_close), DisplayUtils.dpToPx(20.0F));
        DisplayUtils.expandTouchAreaUniform(holder.findViewById(R.id.ttdp_grid_item_avatar), 10);

        // Listeners are replaced on every bind, so the captured video and position follow the item
        // a recycled holder now shows. clickListener is called unchecked and must be set before
        // any tap.
        holder.setOnClickListener(R.id.ttdp_grid_item_close, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clickListener.onDislike(holder.findViewById(R.id.ttdp_grid_item_close), position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.setOnClickListener(R.id.ttdp_grid_item_avatar, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Avatar and author taps both open the item and pass the host listener the video's
                // getDuration value as group_id with a fixed category. They differ only in the
                // host callback and the logged event.
                clickListener.onItemClick(video, position);

                if (gridParams != null && gridParams.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", video.getDuration());
                    map.put("category_name", "hotsoon_video");
                    gridParams.mListener.onDPClickAvatar(map);
                }
                GridLogger.getInstance().reportAvatarClick(video);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.setOnClickListener(R.id.ttdp_grid_item_author, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clickListener.onItemClick(video, position);

                if (gridParams != null && gridParams.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", video.getDuration());
                    map.put("category_name", "hotsoon_video");
                    gridParams.mListener.onDPClickAuthorName(map);
                }
                GridLogger.getInstance().reportAvatarIdClick(video);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Half the RecyclerView width minus 1 dp, so two cells fit across with a small gap. For
     * example, 1080 px at 3 px per dp gives 540 - 3 = 537.
     */
    public static int gridItemWidth(int recyclerWidth) {
        return recyclerWidth / 2 - DisplayUtils.dpToPx(1.0F);
    }

    /**
     * The height keeps a fixed 1.6149733 ratio to the width, truncated to int: a width of 537
     * gives 867.
     */
    public static int gridItemHeight(int recyclerWidth) {
        int width = gridItemWidth(recyclerWidth);
        return (int) (width * 1.6149733f);
    }
}
