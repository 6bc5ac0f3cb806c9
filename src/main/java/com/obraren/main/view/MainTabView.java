/*
 * Draws one bottom-bar tab as a GIF-capable icon, an optional special background and a title.
 * setData stores the bean and the selected state and refreshState repaints from them. The repaint
 * loads the selected or unselected icon URL through Glide into the icon view, picks the title
 * colour and sizes the icon. Finished drawables are stored into the caches keyed by the tab id,
 * and those maps are owned and shared by MainTabLayout.
 */
package com.obraren.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.base.utils.DensityUtils;
import com.obraren.main.R;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

import unnamed.MainTabBean;

public class MainTabView extends RelativeLayout {

    private boolean selected = false;

    private GifImageView iconView;
    private ImageView specialIconBgView;
    private TextView titleView;

    /**
     * refreshState reads this bean unconditionally, so the first setData call must pass a non-null
     * bean.
     */
    private MainTabBean tabBean;

    private HashMap<Integer, Drawable> unselectedIconCache;
    private HashMap<Integer, Drawable> selectedIconCache;

    private int unselectedTextColor;
    private int selectedTextColor;

    public MainTabView(Context context) {
        super(context);

        initViews(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.main_tab_view, this, true);

        iconView = findViewById(R.id.tab_icon);
        specialIconBgView = findViewById(R.id.iv_tab_bg);
        titleView = findViewById(R.id.tab_name);

        // The default icon size is 48dp square, set before any data arrives.
        LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
        layoutParams.width = DensityUtils.dip2px(48);
        layoutParams.height = DensityUtils.dip2px(48);

        iconView.setLayoutParams(layoutParams);
    }

    public void setTextColor(int unselectedTextColor, int selectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
        this.selectedTextColor = selectedTextColor;
    }

    public void setIconMap(HashMap unselectedIconCache, HashMap selectedIconCache) {
        this.unselectedIconCache = unselectedIconCache;
        this.selectedIconCache = selectedIconCache;
    }

    /**
     * The flag named first is the layout's around style; when it is true, the selected tab's icon
     * grows to 50dp.
     */
    public void setData(MainTabBean tabBean, boolean selected, boolean first) {
        if(tabBean != null) {
            this.tabBean = tabBean;
        }

        this.selected = selected;
        refreshState(first);

    }

    private void refreshState(boolean first) {
        Context context = getContext();

        // The tab id is the key both caches use.
        final int id = tabBean.id;

        iconView.setVisibility(View.VISIBLE);

        if (selected) {
            loadIcon(context, iconView, tabBean.iconSelected, selectedIconCache, id);
        } else {
            loadIcon(context, iconView, tabBean.iconUnSelect, unselectedIconCache, id);
        }

        titleView.setText(tabBean.title);

        if (selected) {
            titleView.setTextColor(selectedTextColor);
        } else {
            titleView.setTextColor(unselectedTextColor);
        }

        LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
        if (first && selected) {
            layoutParams.width = DensityUtils.dip2px(50);
            layoutParams.height = DensityUtils.dip2px(50);
        } else {
            layoutParams.width = DensityUtils.dip2px(48);
            layoutParams.height = DensityUtils.dip2px(48);
        }

        iconView.setLayoutParams(layoutParams);
    }

    /**
     * A null URL becomes "" before the suffix check. A URL ending in ".gif" in any case is loaded
     * as a GIF with only the source data cached on disk, and anything else goes through the
     * generic Glide loader.
     */
    private void loadIcon(Context context, final GifImageView imageView, String url, final HashMap cache, final int id) {
        if (url == null) {
            url = "";
        }

        if (url.toLowerCase().endsWith(".gif")) {
            Glide.with(context).asGif().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            // Each cache entry is keyed by the tab id, and selected and unselected
                            // drawables go into separate maps.
                            cache.put(id, resource);

                            if (imageView != null) {
                                imageView.setImageDrawable(resource);

                                // The GIF is started explicitly after being set so that it
                                // animates inside the GifImageView.
                                startGifIfNeeded(resource);
                            }
                        }
                    });
        } else {
            Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    cache.put(id, resource);

                    if (imageView != null) {
                        imageView.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    private void startGifIfNeeded(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }

    public MainTabBean getTabBean() {
        return tabBean;
    }

    /**
     * Used for center tabs after setData. A later refreshState resets width and height to 48dp or
     * 50dp but keeps this 10dp top margin.
     */
    public void setIconSize() {
        if(iconView == null) {
            return;
        }

        LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
        layoutParams.width = DensityUtils.dip2px(48);
        layoutParams.height = DensityUtils.dip2px(48);
        layoutParams.topMargin = DensityUtils.dip2px(10);
        iconView.setLayoutParams(layoutParams);
    }

    public void setSpecialIconBgVisibility(boolean isVisible) {
        if(specialIconBgView == null) {
            return;
        }

        if(isVisible) {
            specialIconBgView.setVisibility(View.VISIBLE);
        }else{
            specialIconBgView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only this view's references are cleared here; the maps themselves stay with
        // MainTabLayout until it detaches.
        unselectedIconCache = null;
        selectedIconCache = null;
    }
}
