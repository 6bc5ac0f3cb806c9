/*
 * An action bar laid over page content that starts fully transparent and fades in as the page
 * scrolls, configured from a JSON argument sent by a bridge call. updateCoveredActionBarInfo reads
 * the show type, title, colours, background image and fade distance. It then decides whether this
 * bar is shown, reports that through ActionBarCallback, and applies a status-bar style.
 * changeAlpha maps a scroll offset to opacity and asks the callback to switch the status bar at an
 * opacity of 0.6. setCoveredActionBarCallBack must be called before updateCoveredActionBarInfo or
 * changeAlpha, which both use the callback directly.
 */
package com.obraren.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obraren.base.utils.DensityUtils;
import com.obraren.business.R;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.DeviceUtils;

import org.json.JSONObject;

/**
 * 透明 标题栏
 */
public class CommonCoveredActionBar extends FrameLayout {
    private ImageView bgImageView;//导航背景
    private TextView titleView;//页面标题
    private View statusBarView;//占位全面屏
    private ImageView backButton;//返回按钮
    private RelativeLayout contentLayout;
    private LinearLayout menuContainer;//菜单
    /**
     * Scroll distance in pixels over which alpha goes from 0 to 1; it defaults to 200 and is
     * replaced only by a bridge value larger than the bar height.
     */
    private int alphaHeight;//透明所需距离
    /**
     * Together with isStatusBarDark, set by applyStatusBarStyle and read by
     * updateStatusBarForAlpha to choose the status-bar mode as alpha changes.
     */
    private boolean isStatusBarTransparent = false;//状态栏
    private boolean isStatusBarDark = false;

    private ActionBarCallback callback;//透明状态状态栏切换回调
    /**
     * The last alpha from changeAlpha, kept so updateStatusBarTranslate can reapply the status-bar
     * choice later.
     */
    private float currentAlpha;
    /**
     * Status bar height plus the bar's own height, in pixels; used to size the background image
     * and to offset the fade distance.
     */
    private int actionBarHeight;


    public CommonCoveredActionBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonCoveredActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCoveredActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates into this frame so that initViews can find the children by id.
        inflater.inflate(R.layout.business_common_covered_actionbar_layout, this);
        initViews();
    }

    private void initViews() {
        contentLayout = findViewById(R.id.rl_content);
        bgImageView = findViewById(R.id.iv_bg);
        statusBarView = findViewById(R.id.view_status_bar);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        menuContainer = findViewById(R.id.ll_menu_container);

        DeviceUtils.setFadeStatusBarHeight(AppHelper.getApplicationContext(), statusBarView);
        // The bar starts fully transparent, and only changeAlpha raises its opacity.
        setAlpha(0);
        alphaHeight = 200;
        // Example: a 24 px status bar plus a 48 px bar dimension gives 72 px.
        actionBarHeight = DeviceUtils.getStatusBarHeight(getContext()) + getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height);

    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    /**
     * An empty or null title leaves the current text in place.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void setTitleColor(@ColorInt int titleColor) {
        titleView.setTextColor(titleColor);
    }


    public void setCloseClickListener(OnClickListener closeClickListener) {
        if (backButton != null) {
            backButton.setOnClickListener(closeClickListener);
        }
    }

    public void showBackBtn() {
        ViewUtils.showView(backButton);
    }

    private void hideBackBtn() {
        ViewUtils.hideView(backButton);
    }

    private void setContentBackgroundColor(@ColorInt int colorHigh) {
        contentLayout.setBackgroundColor(colorHigh);
    }

    private void loadBgImage(String imageUrl) {
        // The image view is sized to cover the status bar and the bar itself before the image
        // loads.
        bgImageView.getLayoutParams().height = actionBarHeight;
        Glide.with(getContext()).load(imageUrl).into(bgImageView);
        bgImageView.setVisibility(VISIBLE);
    }

    /**
     * Stores the callback that the update and alpha paths rely on; call this before either of
     * them.
     */
    public void setCoveredActionBarCallBack(String title, ActionBarCallback callback) {
        setTitle(title);
        this.callback = callback;
    }

    /**
     * //设置导航栏样式 0 隐藏 1 显示（透明） 2显示（高纯色）
     * // 状态栏样式
     * // 状态栏高度下面的高纯色背景颜色值
     * // 状态栏高度下面的高纯色背景图片
     * // 导航栏标题文字颜色
     * // 透明度改变高度
     */
    public void updateCoveredActionBarInfo(JSONObject bridgeArg) {
        // Missing keys fall back to defaults: showType 0 hides the bar, titleColor 0 keeps the
        // current colour, bgColor is white, bgColorStyle is 1, and alphaHeight 0 keeps the current
        // fade distance.
        int showType = bridgeArg.optInt("showType");
        String title = bridgeArg.optString("title");
        int titleColor = bridgeArg.optInt("titleColor", 0);
        int bgColor = bridgeArg.optInt("bgColor", Color.WHITE);
        String bgUrl = bridgeArg.optString("bgUrl");
        int bgColorStyle = bridgeArg.optInt("bgColorStyle", 1);
        int alphaHeight = bridgeArg.optInt("alphaHeight", 0);
        // The bridge value goes through DensityUtils.dip2px, and the fade counts only the distance
        // beyond the bar's own height. For example, if this gives 300 px and the bar is 72 px,
        // alphaHeight becomes 228; a result at or below the bar height keeps the previous
        // distance.
        alphaHeight = DensityUtils.dip2px(alphaHeight);
        if (alphaHeight - actionBarHeight > 0) {
            this.alphaHeight = alphaHeight - actionBarHeight;
        }
        // Type 1 shows this bar, passes GONE to the callback's visible and applies the status-bar
        // style. Type 2 hides this bar and passes VISIBLE to gone. Any other type only hides this
        // bar.
        switch (showType) {
            case 1:
                callback.visible(GONE);
                setVisibility(VISIBLE);
                applyStatusBarStyle(bgColorStyle);
                break;
            case 2:
                callback.gone(VISIBLE);
                setVisibility(GONE);
                break;
            case 0:
            default:
                setVisibility(GONE);
                break;
        }
        setTitle(title);
        // 0 means no colour was supplied, so a fully transparent black cannot be requested through
        // this key.
        if (titleColor != 0) {
            setTitleColor(titleColor);
        }
        // A background URL takes priority over bgColor; only one of the two is applied.
        if (TextUtils.isEmpty(bgUrl)) {
            setContentBackgroundColor(bgColor);
        } else {
            loadBgImage(bgUrl);
        }
    }

    // 1 默认（不透明，深色标题）; 2 不透明白色标题; 3 透明白色标题; 4 透明深色标题
    private void applyStatusBarStyle(int bgColorStyle) {
        // Holds either View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or 0 and is only compared with 0: a
        // non-zero value selects a white title and the business_common_action_bar_back icon.
        int isLightMode;
        switch (bgColorStyle) {
            case 2:
                isStatusBarTransparent = false;
                isLightMode = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                isStatusBarDark = false;
                break;
            case 3:
                isStatusBarTransparent = true;
                isLightMode = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                isStatusBarDark = true;
                break;
            case 4:
                isStatusBarTransparent = true;
                isLightMode = 0;
                isStatusBarDark = false;
                break;
            case 1:
            case 0:
            default:
                isStatusBarTransparent = false;
                isLightMode = 0;
                isStatusBarDark = true;
                break;
        }
        // Passes true for the opaque styles 0, 1, 2 and any unknown style, and false for the
        // transparent styles 3 and 4.
        callback.updateStatusBarTranslate(!isStatusBarTransparent);
        setTitleColor(isLightMode != 0 ? Color.WHITE : getResources().getColor(R.color.color_222222));
        // The back icon is swapped only when the button is already visible; a later showBackBtn
        // keeps whatever icon it had.
        if (backButton.getVisibility() == VISIBLE) {
            backButton.setImageResource(isLightMode != 0 ? R.drawable.business_common_action_bar_back : R.drawable.business_common_back_icon);
        }
    }

    public void changeAlpha(int dy) {
        // Opacity grows linearly with the scroll offset: with alphaHeight 200, dy 120 gives 0.6
        // and dy 0 gives 0.
        currentAlpha = (float) dy / alphaHeight;
        setAlpha(currentAlpha);
        updateStatusBarForAlpha(currentAlpha);
    }

    private void updateStatusBarForAlpha(float alpha) {
        /*
         状态栏样式
         */
        if (isStatusBarDark) {
            if (isStatusBarTransparent) {
                // Style 3 sends true once the bar is more than 60% opaque and false below that;
                // the opaque branch sends the opposite values at the same threshold.
                if (alpha > 0.6f) {
                    callback.updateStatusBarTranslate(true);
                } else {
                    callback.updateStatusBarTranslate(false);
                }
            } else {
                if (alpha > 0.6f) {
                    callback.updateStatusBarTranslate(false);
                } else {
                    callback.updateStatusBarTranslate(true);
                }
            }
        }
    }

    /**
     * visible and gone receive the visibility chosen in updateCoveredActionBarInfo, and
     * updateStatusBarTranslate receives the flag computed from the style and the alpha.
     */
    public interface ActionBarCallback{
        void visible(int visibility);
        void gone(int visibility);
        void updateStatusBarTranslate(boolean b);

    }

    /**
     * Reapplies the status-bar choice for the last alpha without needing a new scroll offset.
     */
    public void updateStatusBarTranslate() {
        //状态栏颜色
        updateStatusBarForAlpha(currentAlpha);
    }

}
