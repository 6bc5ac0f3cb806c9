/*
 * Builds a permission-guide toast whose layout is picked from the style AutoPermissionManager
 * reports, holding three alternative panels of which callers show one. The constructor inflates
 * that layout into this frame and writes the app name into its labels. setLogo and setContent fill
 * the shared logo and permission text, and each returns this for chaining. switchToVivo shows the
 * normal or vivo panel and resets currentStep. switchToHw shows the hw panel and, on repeated
 * calls, flips between its two groups using currentStep.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionManager;

import unnamed.GuideResourceUtil;
import unnamed.ToastUtil;

public class GuideToastView extends FrameLayout {

    private View normalLayout;

    private View vivoLayout;

    private View hwLayout;
    
    private TextView contentText;

    private ImageView logoView;
    private ImageView logoTipsView;

    private TextView appNameTipsView;
    private TextView appNameView;

    private TextView permissionNameTipsView;
    private TextView permissionNameView;

    /**
     * Page state of the hw panel: 0 means not yet filled, 2 means group1 is showing, 1 means
     * group2 is showing; only switchToVivo sets it back to 0.
     */
    private int currentStep = 0;


    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int style = AutoPermissionManager.getInstance().getStyle();
        int toastLayout = GuideResourceUtil.getPermissionGuideToastLayout(style);
        // Attaching to this frame is what lets the findViewById calls below search the inflated
        // children; the layout for every style needs the appNameTips and appName ids, since they
        // are written right away.
        LayoutInflater.from(context).inflate(toastLayout,this,true);
        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);
        contentText = findViewById(R.id.content);
        logoView = findViewById(R.id.logo);
        logoTipsView = findViewById(R.id.logo_tips);
        appNameTipsView = findViewById(R.id.appNameTips);
        appNameView = findViewById(R.id.appName);
        permissionNameTipsView = findViewById(R.id.permissionNameTips);
        permissionNameView = findViewById(R.id.permissionName);

        String appName = ToastUtil.getAppName(context, context.getPackageName());
        // The step-four label names the app to open; setContent fills the matching step-three
        // label with the permission name.
        appNameTipsView.setText("第④步：打开[" + appName + "]");
        appNameView.setText(appName);

    }

    public GuideToastView setLogo(int logo){
        logoView.setImageResource(logo);
        logoTipsView.setImageResource(logo);
        return this;
    }

    public GuideToastView setLogo(Drawable logo){
        logoView.setImageDrawable(logo);
        logoTipsView.setImageDrawable(logo);
        return this;
    }
    
    public GuideToastView setContent(CharSequence content){
        contentText.setText(content);
        // The same text feeds the content line, the step-three label and the permission name view,
        // so all three show one permission name.
        permissionNameTipsView.setText("第③步：进入[" + content + "]");
        permissionNameView.setText(content);
        return this;
    }

    public GuideToastView switchToVivo(boolean isVivo){
        // Resetting to 0 makes the next switchToHw refill the hw panel from the start instead of
        // flipping its groups.
        currentStep = 0;
        hwLayout.setVisibility(GONE);
        if(isVivo){
            normalLayout.setVisibility(GONE);
            vivoLayout.setVisibility(VISIBLE);

        }else{
            normalLayout.setVisibility(VISIBLE);
            vivoLayout.setVisibility(GONE);
        }
        return this;
    }

    public GuideToastView switchToHw() {
        normalLayout.setVisibility(GONE);
        vivoLayout.setVisibility(GONE);
        hwLayout.setVisibility(VISIBLE);
        // The first call fills the whole hw panel; later calls only toggle which group is visible.
        if (currentStep == 0) {
            String content = ToastUtil.getAppName(getContext(), getContext().getPackageName());
            Drawable icon = ToastUtil.getAppIcon(getContext(), getContext().getPackageName());

            TextView tv_tip = findViewById(R.id.tips_tv1);
            String tipText ="关闭["+content+"]开关";
            // For app name Demo the text is 关闭[Demo]开关, first is 2 and last is 7, so the span
            // covers 3 to 7 and bolds just Demo.
            int first = tipText.indexOf("[");
            int last = tipText.indexOf("]");
            if (first >= 0 && last >= 0) {
                final SpannableString spannableString = new SpannableString(tipText);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, first + 1, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_tip.setText(spannableString);
            } else {
                tv_tip.setText(tipText);
            }

            tv_tip = findViewById(R.id.tips_tv2);
            final SpannableString boldStr = new SpannableString("打开以下3项权限");
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Offsets 4 to 5 cover the digit 3 in this string, so only the count is bold.
            boldStr.setSpan(boldSpan, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_tip.setText(boldStr);

            final TextView tv_appName = findViewById(R.id.tv_app_name);
            final ImageView iv_appIcon = findViewById(R.id.iv_app_icon);
            tv_appName.setText(content);
            iv_appIcon.setImageDrawable(icon);

            // Switch is this package's own type, which also offers setColor; the first switch
            // starts off and the other three start on.
            Switch swBtn = findViewById(R.id.switch_btn_1);
            swBtn.setChecked(false);
            swBtn = findViewById(R.id.switch_btn_2);
            swBtn.setChecked(true);
            swBtn = findViewById(R.id.switch_btn_3);
            swBtn.setChecked(true);
            swBtn = findViewById(R.id.switch_btn_4);
            swBtn.setChecked(true);

            // Each switch gets two style colors from GuideResourceUtil, one per boolean flag, plus
            // two white values, so the panel follows the active guide style.
            int style = AutoPermissionManager.getInstance().getStyle();

            ((Switch) findViewById(R.id.switch_btn_1)).setColor(GuideResourceUtil.getSwitchColor(style, false), GuideResourceUtil.getSwitchColor(style, true),
                    Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            ((Switch) findViewById(R.id.switch_btn_2)).setColor(GuideResourceUtil.getSwitchColor(style, false), GuideResourceUtil.getSwitchColor(style, true),
                    Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            ((Switch) findViewById(R.id.switch_btn_3)).setColor(GuideResourceUtil.getSwitchColor(style, false), GuideResourceUtil.getSwitchColor(style, true),
                    Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
            ((Switch) findViewById(R.id.switch_btn_4)).setColor(GuideResourceUtil.getSwitchColor(style, false), GuideResourceUtil.getSwitchColor(style, true),
                    Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));

            hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(GONE);
            // 2 marks group1 as showing, so the next call moves to group2.
            currentStep = 2;

        } else if (currentStep == 1) {

            hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(GONE);
            currentStep = 2;
        } else if (currentStep == 2) {

            // Flips to group2 and stores 1, so the call after that goes back to group1.
            hwLayout.findViewById(R.id.group1).setVisibility(GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(VISIBLE);
            currentStep = 1;
        }
        return this;
    }
}
