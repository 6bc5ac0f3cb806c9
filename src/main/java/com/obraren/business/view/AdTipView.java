/*
 * Holds one HTML tip with an optional icon, keyed by a string, and shows it as an overlay on
 * whichever activity is on top. Callers store content with updateData, then call showAdTip with a
 * key. After a short delay the tip is rendered only if that key matches the stored one, and the
 * view attaches itself to the top activity's content root. hideAdTip reverses this by hiding and
 * detaching the view.
 */
package com.obraren.business.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obraren.business.R;
import com.obraren.base.utils.ImageLoadUtils;

import unnamed.ThreadUtils2;

/**
 * 广告提示视图
 */
public class AdTipView extends FrameLayout {

    private final Context context;
    private TextView tipTextView;
    private ImageView iconView;
    /**
     * Set by updateData; showTipIfMatches shows the tip only when the key passed to showAdTip
     * equals this value.
     */
    private String tipKey;
    private String tipHtml;
    private String iconUrl;
    public long lastShownTime;

    public AdTipView(@NonNull Context context) {
        this(context, null);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates its layout into itself and starts hidden, so nothing appears until a matching
     * showAdTip call.
     */
    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.business_common_ad_tip, this);
        initViews();
        setVisibility(GONE);
    }

    private void initViews() {
        tipTextView = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }

    public void updateData(String tipKey, String tipText, String imgUrl) {
        this.tipKey = tipKey;
        this.tipHtml = tipText;
        this.iconUrl = imgUrl;
    }

    public void showAdTip(String key) {
        // The match is checked 100 later through ThreadUtils2 rather than now, so it reads
        // whatever updateData has stored by then.
        ThreadUtils2.runInUIThreadDelayed(() -> showTipIfMatches(key), 100);
    }

    private void showTipIfMatches(String key) {
        // An empty tip, an empty key or a key that differs from tipKey hides the view: stored key
        // "a" with showAdTip("b") leaves it GONE even if it was showing.
        if (TextUtils.isEmpty(tipHtml) || TextUtils.isEmpty(key)
                     || !key.equals(tipKey)) {
            setVisibility(GONE);
            return;
        }
        // 如果tip有内容
        tipTextView.setText(Html.fromHtml(tipHtml));
        // 如果有效的icon
        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(GONE);
        } else {
            // Loads the icon at 28dp by 28dp; an empty URL hides only the icon and still shows the
            // text.
            ImageLoadUtils.loadImageOrGif(context, iconView, iconUrl, SizeUtils.dp2px(28), SizeUtils.dp2px(28));
            iconView.setVisibility(VISIBLE);
        }
        // 添加到页面上
        addToActivity();
        setVisibility(VISIBLE);
    }

    public void hideAdTip() {
        setVisibility(GONE);
        ViewParent parent = getParent();
        // Detaches only when the parent is a ViewGroup, so on a view that was never attached this
        // just hides it.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public void addToActivity() {
        View contentView = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
        // The class name serves as the tag, so the content root holds at most one AdTipView at a
        // time.
        String tag = getClass().getName();
        if (contentView instanceof ViewGroup) {
            // Attachment is posted to the content view's queue, so showTipIfMatches makes the view
            // visible before it is actually added.
            contentView.post(() -> attachToView(contentView, tag));
        }
    }

    private void attachToView(View contentView, String tag) {
        // An existing view with the same tag is kept if it is this instance, which avoids adding
        // the same child twice; any other instance is removed so the newest tip replaces it.
        AdTipView old = contentView.findViewWithTag(tag);
        if (old != null) {
            if (old == this) {
                return;
            } else {
                ((ViewGroup) contentView).removeView(old);
            }
        }
        setTag(tag);
        ((ViewGroup) contentView).addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bringToFront();
    }
}
