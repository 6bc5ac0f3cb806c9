/** Stand-in for the content SDK's like-button listener (core.view.like.OnLikeListener). */
package com.bytedance.sdk.dp.core.view.like;

public interface OnLikeListener {

    void liked(DPLikeButton likeButton);

    void unLiked(DPLikeButton likeButton);
}
