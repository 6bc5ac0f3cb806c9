/*
 * Creates and binds the video tiles of the card list. createView inflates the item layout and
 * sizes it from the card style, isFeedItem claims every VideoInfo2, and bindView loads a cover
 * image and a shortened description. setRecyclerView and setCardStyle should run before
 * createView, since inflation uses the RecyclerView as parent and the size depends on the style.
 * The static helpers derive width from screen width and height from width.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.adapter.ItemDelegate;
import com.bytedance.sdk.dp.proguard.adapter.ViewHolder;

import unnamed.AppContext;
import unnamed.AppInfoUtils;
import unnamed.DisplayUtils;
import unnamed.ImageInfo2;
import unnamed.VideoInfo2;

/**
 * 视频卡片的视频条目
 */
class VideoCardItemDelegate extends ItemDelegate {
    private RecyclerView recyclerView;
    private int cardStyle;

    @Override
    public Object createView() {
        // Inflating against the RecyclerView with attachToRoot false gives the root view layout
        // params without adding it. With a null parent those params can be missing, and the sizing
        // below is then skipped.
        View itemView = LayoutInflater.from(AppContext.getContext())
                .inflate(R.layout.ttdp_video_card_item, recyclerView, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.width = calcCardWidth(cardStyle);
            params.height = calcCardHeight(cardStyle);
            itemView.setLayoutParams(params);
        }
        return itemView;
    }

    @Override
    public boolean isFeedItem(Object item, int position) {
        return item instanceof VideoInfo2;
    }

    @Override
    public void bindView(ViewHolder holder, Object data, int position) {
        // The cover is only the first entry of getItems(); a null or empty list gives a null URL.
        if (holder != null && data instanceof VideoInfo2) {
            VideoInfo2 info = (VideoInfo2) data;
            String cover = null;
            if (info.getItems() != null && !info.getItems().isEmpty()) {
                cover = ((ImageInfo2) info.getItems().get(0)).getUrl();
            }
            // The image is requested at half the card size, e.g. 355 by 482 for a 711 by 964 card.
            holder.setImageUrl(R.id.ttdp_video_card_item_iv, cover,
                    calcCardWidth(cardStyle) / 2, calcCardHeight(cardStyle) / 2);
            // The description is passed to AppInfoUtils.ellipsize with a limit of 24.
            holder.setText(R.id.ttdp_video_card_item_tv, AppInfoUtils.ellipsize(info.getDescription(), 24));
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardStyle(int cardStyle) {
        this.cardStyle = cardStyle;
    }

    /**
     * Style 2 divides the screen width by 2.586207, any other style by 1.5182186. On a
     * 1080-pixel-wide screen that gives 417 or 711 after truncation.
     */
    public static int calcCardWidth(int cardStyle) {
        float ratio = cardStyle == 2 ? 2.586207f : 1.5182186f;
        return (int) (DisplayUtils.getScreenWidth(AppContext.getContext()) / ratio);
    }

    /**
     * Height is width times 1.3562753, truncated: 711 gives 964 and 417 gives 565.
     */
    public static int calcCardHeight(int cardStyle) {
        return (int) (calcCardWidth(cardStyle) * 1.3562753f);
    }
}
