/**
 * Stand-in for the content SDK (DP) internal ExposureTracker: tells when a list position comes on
 * screen and when it leaves.
 */
package com.bytedance.sdk.dp.core.view.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ExposureTracker {

    public void bind(final RecyclerView recyclerView, final ExposureListener listener) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                int position = recyclerView.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onVisibilityChanged(true, position);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                int position = recyclerView.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onVisibilityChanged(false, position);
                }
            }
        });
    }

    public interface ExposureListener {
        void onVisibilityChanged(boolean visible, int position);
    }
}
