/*
 * Looks up the four row views of a MineFragment.ItemViewHolder inside the inflated item view and
 * stores them in the holder's fields; unbind later sets those fields to null so the holder no
 * longer refers to the views.
 */
package com.obraren.main.mine.earnresource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.main.R;

public class MineFragment$ItemViewHolder_ViewBinding implements Unbinder {
    private MineFragment.ItemViewHolder target;

    @UiThread
    public MineFragment$ItemViewHolder_ViewBinding(MineFragment.ItemViewHolder target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing from the row layout or the
        // view found there is not of the requested type.
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment.ItemViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.iv_logo = null;
        target.tv_title = null;
        target.tv_content = null;
        target.tv_answer = null;
    }
}
