/*
 * Result-page banner that inflates a layout into itself and shows a logo and two lines of tip
 * text. showResult picks a builder by tipType (0 to 6). Each builder returns a fresh TipsContent
 * holding a title and a description. The builders for types 0 to 3 show the passed value in a
 * highlight color inside the title, and types 4 to 6 use fixed text. The two TextViews are then
 * filled, and the logo's showStar is called.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.util.PreferenceUtil;

/**
 * 描述: 结果页 清理结果展示提示控件
 *
 */
public class ResultTipsView extends LinearLayout {

    private Context context;
    private View rootView;
    private CleanCompleteLogoView logoView;
    private TextView firstTipView;
    private TextView secondTipView;

    public ResultTipsView(Context context) {
        this(context, null);
    }

    public ResultTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with this as the root adds the layout's children to this LinearLayout, so the
        // lookups in bindViews search this view's own children.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_result_page_tips, this);
        bindViews();
    }

    private void bindViews() {
        logoView = rootView.findViewById(R.id.cclv_logo);
        firstTipView = rootView.findViewById(R.id.tv_tips_first);
        secondTipView = rootView.findViewById(R.id.tv_tips_second);
    }

    /**
     * value is read only for tipType 0 to 3. The other types ignore it.
     */
    public void showResult(int tipType, String value) {
        TipsContent content = null;
        switch (tipType) {
            case 0:
                PreferenceUtil.getString(getContext(), "clean_from_page");
                content = buildCleanTips(value);
                break;
            case 1:
                PreferenceUtil.getString(getContext(), "quicken_from_page");
                content = buildAccelerateTips(value);
                break;
            case 2:
                content = buildScanTips(value);
                break;
            case 3:
                content = buildDeepCleanTips(value);
                break;
            case 4:
                PreferenceUtil.getString(getContext(), "cooldown_from_page");
                content = buildCooldownTips();
                break;
            case 5:
                PreferenceUtil.getString(getContext(), "powersaving_from_page");
                content = buildPowerSaveTips();
                break;
            case 6:
                PreferenceUtil.getString(getContext(), "virus_from_page");
                content = buildVirusTips();
                break;
            default:
        }
        // An unknown tipType leaves the previous texts in place, but the star animation still
        // runs.
        if (content != null) {
            firstTipView.setText(content.title);
            secondTipView.setText(content.description);
        }
        logoView.showStar();
    }


    /**
     * Short-lived holder that the builders fill. title and description start empty for each
     * instance.
     */
    class TipsContent {
        private int iconRes = R.drawable.img_result_page_tips_icon;
        private SpannableStringBuilder title = new SpannableStringBuilder();
        private SpannableStringBuilder description = new SpannableStringBuilder();

        public TipsContent() {
        }
    }

    private TipsContent buildAccelerateTips(String value) {
        TipsContent content = new TipsContent();
        // Only the value is colored, because SpanUtils creates a separate span that is appended
        // between the two plain text pieces.
        content.title.append("已加速")
                .append(SpanUtils.with(firstTipView)
                        .append(value)
                        .setForegroundColor(Color.parseColor("#5CFF79"))
                        .create())
                .append("应用");
        content.description.append("手机快如飞");
        return content;
    }

    private TipsContent buildCleanTips(String value) {
        TipsContent content = new TipsContent();
        // A null or empty value falls back to a fixed title. The description is the same in both
        // cases.
        if (!TextUtils.isEmpty(value)) {
            content.title.append(SpanUtils.with(firstTipView)
                    .append(value)
                    .setForegroundColor(Color.parseColor("#5CFF79"))
                    .create())
                    .append("已清理");
        } else {
            content.title.append("手机很干净，请继续保持");
        }
        content.description.append("每天清理两次，释放手机空间");

        return content;
    }

    private TipsContent buildScanTips(String value) {
        TipsContent content = new TipsContent();
        // Same title shape as the non-empty clean case, but without the empty-value fallback.
        content.title.append(SpanUtils.with(firstTipView)
                .append(value)
                .setForegroundColor(Color.parseColor("#5CFF79"))
                .create())
                .append("已清理");
        content.description.append("每天清理两次，释放手机空间");

        return content;
    }

    private TipsContent buildDeepCleanTips(String value) {
        TipsContent content = new TipsContent();

        // Same text as the scan builder, with no check on value.
        content.title.append(SpanUtils.with(firstTipView)
                .append(value)
                .setForegroundColor(Color.parseColor("#5CFF79"))
                .create())
                .append("已清理");
        content.description.append("每天清理两次，释放手机空间");

        return content;
    }

    private TipsContent buildVirusTips() {
        TipsContent content = new TipsContent();

        // Fixed text only, independent of any value.
        content.title.append("手机保护中");
        content.description.append("手机已处于安全状态");

        return content;
    }

    private TipsContent buildPowerSaveTips() {
        TipsContent content = new TipsContent();

        // Fixed text only, like the virus and cooldown builders.
        content.title.append("省电保护中");
        content.description.append("手机已处于最佳状态");

        return content;
    }

    private TipsContent buildCooldownTips() {
        TipsContent content = new TipsContent();

        // Fixed text only. Nothing is passed in.
        content.title.append("刚刚降温完成");
        content.description.append("降温等待60s效果更佳");

        return content;
    }
}
