package com.bytedance.sdk.dp.proguard.draw;

/**
 * What hosts the comment sheet hear of it.
 */
public interface CommentHost {

    interface CommentListener {

        /** The sheet started loading its comments. */
        void onShow(DrawCommentFragment fragment);

        /** The sheet closed. */
        void onClose(DrawCommentFragment fragment);
    }
}
