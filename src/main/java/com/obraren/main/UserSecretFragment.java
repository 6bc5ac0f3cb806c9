/*
 * Shows the privacy-policy and user-agreement consent screen. Two clickable spans open the policy
 * pages. A checkbox image toggles userChecked. The enter button saves consent only while
 * userChecked is true, then hides this fragment and its container and starts the permission check.
 * Without the tick, the button only shows a toast.
 */
package com.obraren.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.fragment.LayoutBaseFragment;
import com.obraren.business.permission.MustCheckPermissionActivity;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.business.utils.RouterUtils;

import unnamed.FeedbackRoutes;

/**
 * 用户隐私政策和用户协议
 */
@Route(path = "/main/main/UserSecretFragment")
public class UserSecretFragment extends LayoutBaseFragment {
    /**
     * Starts false on every new view, so the user must tick the box each time before entering.
     */
    private boolean userChecked;

    @Override
    protected int layoutResID() {
        return R.layout.user_secret_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Each title builds a separate clickable span, so the two titles open different pages.
        SpannableStringBuilder spannable1 = SpanUtils.with(tvTitle).append("《隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                RouterUtils.navigation(FeedbackRoutes.getPrivacyPolicyUrl4ARouter(), getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set, which also drops the default underline a ClickableSpan
                // would draw.
                ds.setColor(Color.parseColor("#FFFFF100"));
            }
        }).create();

        SpannableStringBuilder spannable2 = SpanUtils.with(tvTitle).append("《用户协议》").setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                RouterUtils.navigation(FeedbackRoutes.getUserAgreementUrl(), getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FFFFF100"));
            }
        }).create();

        // Builds "同意" followed by the two clickable titles separated by a space. The spans only
        // respond to taps if the TextView has a link movement method, which is not set here.
        tvTitle.setText(SpanUtils.with(null).append("同意").create().append(spannable1).append(" ").append(spannable2));

        view.findViewById(R.id.enter_now).setOnClickListener(v -> {
            if (userChecked) {
                PreferenceHelper sp = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext());
                // The agreement flag is committed immediately, so it is saved before the
                // permission flow starts.
                sp.putBoolean("IS_AGREE_PROMOTE_USERS", true);
                sp.commitImmediate();

                if (getActivity() != null) {
                    // Hides the fragment with a state-loss-tolerant commit, then hides the parent
                    // container so the consent layer no longer covers the screen.
                    getActivity().getSupportFragmentManager().beginTransaction().hide(UserSecretFragment.this).commitAllowingStateLoss();
                    ((ViewGroup) view.getParent()).setVisibility(View.GONE);
                    // The permission check is posted to run after this click finishes and the hide
                    // has been issued.
                    new Handler().post(MustCheckPermissionActivity::checkPermission);
                }
            } else {
                Toast.makeText(getContext(), "您还没有勾选同意", Toast.LENGTH_SHORT).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ImageView ivProtocol = view.findViewById(R.id.iv_privacy_agreement);
        ivProtocol.setOnClickListener( v -> {
            // Each tap flips the flag and swaps the icon to match, so two taps return to
            // unchecked.
            userChecked = !userChecked;
            if (userChecked) {
                ivProtocol.setImageResource(R.drawable.user_secret_checked_icon);
            } else {
                ivProtocol.setImageResource(R.drawable.user_secret_unchecked_icon);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
