package com.quavafen.cleaner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatItemCheckViewTest {

    @Test
    public void layoutAttributesSetTheIconCheckAndTexts() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.item_checkImg, "@drawable/app_shortcut_icon")
                .addAttribute(R.attr.item_check, "true")
                .addAttribute(R.attr.item_leftText, "聊天图片")
                .build();
        WechatItemCheckView view = new WechatItemCheckView(RuntimeEnvironment.getApplication(), attrs);

        ImageView icon = view.findViewById(R.id.iv_check);
        assertEquals(R.drawable.app_shortcut_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(icon.isSelected());
        assertEquals("聊天图片", ((TextView) view.findViewById(R.id.tv_left_text)).getText().toString());
    }
}
