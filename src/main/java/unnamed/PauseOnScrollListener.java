package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pauses the image loader while the list moves and still passes every scroll event on to an
 * optional wrapped listener.
 */
public class PauseOnScrollListener implements OnScrollListener{

    private ImageLoader imageLoader;

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final OnScrollListener scrollListener;

    /**
     * Constructor
     *
     * @param imageLoader       {@linkplain ImageLoader ImageLoader} instance for controlling
     * @param pauseOnScroll     Whether {@linkplain ImageLoader#pause() pause} on scroll or not
     * @param pauseOnFling      Whether {@linkplain ImageLoader#pause() pause} on fling or not
     */
    public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        // A null custom listener means scroll events are not forwarded anywhere.
        this(imageLoader, pauseOnScroll, pauseOnFling, null);
    }

    /**
     * Constructor
     *
     * @param imageLoader       {@linkplain ImageLoader ImageLoader} instance for controlling
     * @param pauseOnScroll     Whether {@linkplain ImageLoader#pause() pause} on scroll or not
     * @param pauseOnFling      Whether {@linkplain ImageLoader#pause() pause} on fling or not
     * @param customListener    Your custom {@link OnScrollListener} for {@linkplain AbsListView list view} which also
     *                          need to listen scroll events
     */
    public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling,
            OnScrollListener customListener) {
        this.imageLoader = imageLoader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.scrollListener = customListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than these three leaves the loader as it is.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Idle always resumes, whatever the flags, so a pause from either scrolling or
                // flinging is undone once the list stops.
                imageLoader.resume();
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    imageLoader.pause();
                }
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    imageLoader.pause();
                }
                break;
        }
        // The wrapped listener is notified only after the loader has been paused or resumed.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Per-frame scroll callbacks are only forwarded. Pausing depends solely on state changes.
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
