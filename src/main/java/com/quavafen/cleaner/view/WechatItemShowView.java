/*
 * RelativeLayout card with an icon, a title and a size label above a four-column grid filled by
 * WechatItemShowAdapter. init builds the child views and a single adapter when the view is
 * constructed. The setters write straight to those views, and setData passes the list and a
 * ShowType value on to the adapter.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.util.ViewUtils2;
import com.quavafen.cleaner.wx.WechatItemShowAdapter;

import java.util.List;

public class WechatItemShowView extends RelativeLayout {

    private ImageView icon;
    private TextView title;
    private TextView size;
    private RecyclerView recyclerView;
    private WechatItemShowAdapter adapter;

    public WechatItemShowView(Context context) {
        this(context, null);
    }

    public WechatItemShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatItemShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ViewUtils2.resetIfCache(context);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.wechat_item_show_view,
                null);
        this.addView(rootView);
        icon = (ImageView) rootView.findViewById(R.id.iv_icon);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        size = (TextView) rootView.findViewById(R.id.tv_size);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // With nested scrolling off, the grid hands scroll gestures to the enclosing scroll
        // container instead of scrolling itself.
        recyclerView.setNestedScrollingEnabled(false);
        // Four items per row, so ten entries lay out as three rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        adapter = new WechatItemShowAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSize(CharSequence text) {
        size.setText(text);
    }

    /**
     * Data and type go to the adapter unchanged. showType is meant to be one of the ShowType
     * constants.
     */
    public void setData(List<String> data, int showType) {
        adapter.setData(data,showType);
    }

    /**
     * Values for the showType argument of setData.
     */
    public interface ShowType {
        int DEFAULT = 0;
        int IMAGE = 1;
        int VIDEO = 2;
    }
}
