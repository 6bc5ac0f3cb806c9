/** Stand-in for the content SDK's like button (core.view.like.DPLikeButton): a tap toggles liked and tells the listener. */
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DPLikeButton extends ImageView implements View.OnClickListener {

    private boolean liked;
    private OnLikeListener listener;

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }
}
