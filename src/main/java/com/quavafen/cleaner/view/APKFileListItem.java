/*
 * Holds one row of an APK file list. Once the row layout is inflated, it looks up by id the icon,
 * the name, version, size and unit labels, the checkbox and its container, the divider and the
 * layout sections, and keeps them in fields. A caller can then fill and toggle the row through the
 * getters without repeating the lookups. cleanup clears the name, version and size text so a
 * reused or released row shows no stale values.
 */
package com.quavafen.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavafen.cleaner.R;

public class APKFileListItem extends LinearLayout {


    private View groupDivider;
    private ImageView icon;
    private TextView name;
    private TextView version;
    private TextView size;
    private TextView mb;
    private ViewGroup checkContainer;
    private CheckBox check;
    private View bottomLine;

    private RelativeLayout itemLayout;
    private View bottomLayout;
    private View contentLayout;

    public APKFileListItem(Context context) {
        super(context);
    }

    public APKFileListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APKFileListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Lookups happen here rather than in the constructors because the children exist only once
        // inflation from XML has finished; a field stays null if the layout has no view with that
        // id.
        super.onFinishInflate();
        groupDivider = findViewById(R.id.group_divider);
        icon = (ImageView) findViewById(R.id.item_icon);
        name = (TextView) findViewById(R.id.item_name);
        version = (TextView) findViewById(R.id.item_version);
        size = (TextView) findViewById(R.id.item_size);
        mb = (TextView) findViewById(R.id.item_mb);
        checkContainer = (ViewGroup) findViewById(R.id.item_select_container);
        check = (CheckBox) findViewById(R.id.item_select);
        bottomLine = findViewById(R.id.bottom_line);
        itemLayout = findViewById(R.id.item_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
    }

    public RelativeLayout getItemLayout() {
        return itemLayout;
    }

    public View getBottomLayout() {
        return bottomLayout;
    }


    public View getBottomLine() {
        return bottomLine;
    }

    public TextView getMB() {
        return mb;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public TextView getVersion() {
        return version;
    }

    public TextView getSize() {
        return size;
    }

    public CheckBox getCheck() {
        return check;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public View getGroupDivider() {
        return groupDivider;
    }

    public ViewGroup getCheckContainer() {
        return checkContainer;
    }

    /**
     * Each label is null-checked, so calling this on a row that was never inflated does nothing;
     * the icon, checkbox and unit label keep their current state.
     */
    public void cleanup() {
        if(name!=null) name.setText(null);
        if(version!=null) version.setText(null);
        if(size!=null) size.setText(null);
    }
}
