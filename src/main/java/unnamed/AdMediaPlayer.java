/*
 * Wraps the platform media player so its buffering, completion, error, prepared and video-size
 * callbacks all pass through one inner relay. The constructor registers the relay with the parent
 * player, and the overridden setters store client listeners inside the relay instead of replacing
 * it. When a callback fires before its listener is set, the relay keeps only the latest such event
 * per kind and replays it once the listener arrives. Release clears the stored listeners after the
 * parent has released.
 */
package unnamed;

import android.media.MediaPlayer;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class AdMediaPlayer extends MediaPlayer {

    public long counter;
    /**
     * Created with the player and never replaced; it must stay the parent's listener for the
     * holding of early events to work.
     */
    private final MediaPlayerListenerWrapper listenerWrapper = new MediaPlayerListenerWrapper();

    /**
     * Calls the parent setters directly, because the overrides below would only store the relay
     * inside itself.
     */
    public AdMediaPlayer() {
        super.setOnBufferingUpdateListener(listenerWrapper);
        super.setOnCompletionListener(listenerWrapper);
        super.setOnVideoSizeChangedListener(listenerWrapper);
        super.setOnErrorListener(listenerWrapper);
        super.setOnPreparedListener(listenerWrapper);
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        // Passing null here unregisters nothing from the parent; later buffering updates are
        // simply held by the relay.
        this.listenerWrapper.setBufferingListener(listener);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.listenerWrapper.setCompletionListener(listener);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.listenerWrapper.setPreparedListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.listenerWrapper.setVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.listenerWrapper.setErrorListener(listener);
    }

    @Override
    public void release() {
        // The parent is released first, then the relay drops its listener references so this
        // player no longer keeps them reachable.
        super.release();
        this.listenerWrapper.clearListeners();
    }

    public void onAdStart(String arg) {
    }

    public void onAdPause(String arg) {
    }

    public void onAdResume(String arg) {
    }

    public void onAdStop(String arg) {
    }

    public void onAdSkip(String arg) {
    }

    public void onAdMute(String arg) {
    }

    public void onAdUnmute(String arg) {
    }

    public void onAdRewind(String arg) {
    }

    public void onAdReplay(String arg) {
    }

    public void test03(String tag) {
    }

    public void onAdFinish(String arg) {
    }

    /**
     * Each callback either forwards to that kind's listener or, when that listener is null, stores
     * the event in that kind's pending slot.
     */
    private static final class MediaPlayerListenerWrapper implements OnBufferingUpdateListener,
            OnCompletionListener,
            OnErrorListener,
            OnPreparedListener,
            OnVideoSizeChangedListener {

        public long counter;

        private OnBufferingUpdateListener bufferingListener;
        /**
         * Pending slots are allocated on first need and then reused; each keeps only the most
         * recent undelivered event, e.g. updates at 30 then 60 percent with no listener leave just
         * 60.
         */
        private BufferingEvent pendingBuffering;

        private OnCompletionListener completionListener;
        private PlayerEvent pendingCompletion;

        private OnErrorListener errorListener;
        private ErrorEvent pendingError;

        private OnPreparedListener preparedListener;
        private PlayerEvent pendingPrepared;

        private OnVideoSizeChangedListener videoSizeListener;
        private VideoSizeEvent pendingVideoSize;

        private void setBufferingListener(OnBufferingUpdateListener listener) {
            bufferingListener = listener;
            // Replays the held event right after storing the listener and then clears the slot, so
            // it is delivered at most once; a null listener leaves it held.
            if(pendingBuffering != null && bufferingListener != null) {
                bufferingListener.onBufferingUpdate(pendingBuffering.player, pendingBuffering.percent);
                pendingBuffering= null;
            }
        }
        /**
         * Same replay-then-clear order as the buffering setter, so a completion that happened
         * before registration reaches the new listener once.
         */
        private void setCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
            if(pendingCompletion != null && completionListener != null) {
                completionListener.onCompletion(pendingCompletion.player);
                pendingCompletion = null;
            }
        }
        /**
         * A listener set after asynchronous preparation has finished still receives the prepared
         * callback through this replay.
         */
        private void setPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
            if(pendingPrepared != null && preparedListener != null) {
                preparedListener.onPrepared(pendingPrepared.player);
                pendingPrepared = null;
            }
        }

        /**
         * The replay passes the stored size, e.g. a held 1280 by 720 change reaches the listener
         * as 1280, 720.
         */
        private void setVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
            videoSizeListener = listener;
            if(pendingVideoSize != null && videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(pendingVideoSize.player, pendingVideoSize.width, pendingVideoSize.height);
                pendingVideoSize = null;
            }
        }    private void setErrorListener(OnErrorListener listener) {
            errorListener = listener;
            if(pendingError != null && errorListener != null) {
                // The boolean the listener returns for a replayed error is discarded, since the
                // parent's callback has already returned.
                errorListener.onError(pendingError.player, pendingError.what, pendingError.extra);
                pendingError = null;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Live updates go straight through; the log line below runs in both branches.
            if (bufferingListener != null) {
                bufferingListener.onBufferingUpdate(mp, percent);
            } else {
                if(pendingBuffering == null) {
                    // Allocated once; later updates reuse this object and only change its fields.
                    pendingBuffering = new BufferingEvent();
                }
                pendingBuffering.player = mp;
                pendingBuffering.percent = percent;
            }
            LogUtils.logi(null, "MediaPlayerAdWrapper onBufferingUpdate " + percent);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            } else {
                // record events first, once listener set, will dispatch first
                if(pendingCompletion == null) {
                    pendingCompletion = new PlayerEvent();
                }
                // Several completions before a listener is set collapse into one replay.
                pendingCompletion.player = mp;
            }
            LogUtils.logi(null, "MediaPlayerAdWrapper onCompletion ");
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Logged before dispatch, so the error codes are recorded even when the listener
            // throws.
            LogUtils.logi(null, "MediaPlayerAdWrapper onError what " + what + ",extra : " + extra);
            // A set listener decides whether the error is handled, and its result is returned to
            // the parent.
            if(errorListener != null) {
                return errorListener.onError(mp, what, extra);
            } else {
                if(pendingError == null) {
                    pendingError = new ErrorEvent();
                }
                pendingError.player = mp;
                pendingError.what = what;
                pendingError.extra= extra;
            }
            // With no listener the error counts as unhandled; for the platform player that means
            // it goes on to call the completion callback.
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if(preparedListener != null) {
                preparedListener.onPrepared(mp);
            } else {
                // Several prepared callbacks before registration collapse into a single replay.
                if(pendingPrepared == null) {
                    pendingPrepared = new PlayerEvent();
                }
                pendingPrepared.player = mp;
            }
            LogUtils.logi(null, "MediaPlayerAdWrapper onPrepared ");
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if(videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(mp, width, height);
            } else {
                // Width and height are overwritten together, so the replay reports the last size
                // pair, never a mix of two changes.
                if(pendingVideoSize == null) {
                    pendingVideoSize = new VideoSizeEvent();
                }
                pendingVideoSize.player = mp;
                pendingVideoSize.width = width;
                pendingVideoSize.height = height;
            }
            LogUtils.logi(null, "MediaPlayerAdWrapper onVideoSizeChanged " + width + "-" + height);
        }

        /**
         * Base holder for a held callback; subclasses add the extra values each callback carries,
         * and the relay reads only the player field from this base.
         */
        private static class PlayerEvent {
            public long eventStamp;
            protected MediaPlayer player;

            public void onEventCreate(String arg) {
            }

            public void onEventRecycle(String arg) {
            }

            public void onEventQueue(String arg) {
            }

            public void onEventDispatch(String arg) {
            }

            public void onEventDrop(String arg) {
            }

            public void onEventMerge(String arg) {
            }

            public void onEventMark(String arg) {
            }

            public void onEventTrace(String arg) {
            }

            public void onEventReset(String arg) {
            }

            public void test03(String tag) {
            }

            public void onEventExpire(String arg) {
            }
        }
        /**
         * Holds the width and height of the latest undelivered size change.
         */
        private static final class VideoSizeEvent extends PlayerEvent {
            public long counter;
            private int width;
            private int height;

            private VideoSizeEvent() {
                super();
            }

            public void onSizeGrow(String arg) {
            }

            public void onSizeShrink(String arg) {
            }

            public void onSizeFit(String arg) {
            }

            public void onSizeCrop(String arg) {
            }

            public void onSizeScale(String arg) {
            }

            public void onSizeRotate(String arg) {
            }

            @Override
            public void test03(String tag) {
            }

            public void onSizeReset(String arg) {
            }

            public void onSizeLock(String arg) {
            }

            public void onSizeUnlock(String arg) {
            }

            public void onSizeCheck(String arg) {
            }
        }
        /**
         * Holds the percent of the latest undelivered buffering update.
         */
        private static final class BufferingEvent extends PlayerEvent {
            public long counter;
            private int percent;

            private BufferingEvent() {
                super();
            }

            public void onBufferStart(String arg) {
            }

            public void onBufferEnd(String arg) {
            }

            public void onBufferStall(String arg) {
            }

            public void onBufferGrow(String arg) {
            }

            public void onBufferShrink(String arg) {
            }

            public void onBufferFill(String arg) {
            }

            public void onBufferDrain(String arg) {
            }

            public void onBufferCheck(String arg) {
            }

            @Override
            public void test03(String tag) {
            }

            public void onBufferReset(String arg) {
            }

            public void onBufferTrace(String arg) {
            }
        }
        /**
         * Holds the what and extra codes of the latest undelivered error.
         */
        private static final class ErrorEvent extends PlayerEvent {
            public long counter;
            private int what;
            private int extra;

            private ErrorEvent() {
                super();
            }

            public void onErrorRaise(String arg) {
            }

            public void onErrorClear(String arg) {
            }

            public void onErrorRetry(String arg) {
            }

            public void onErrorIgnore(String arg) {
            }

            public void onErrorReport(String arg) {
            }

            public void onErrorTrace(String arg) {
            }

            public void onErrorMark(String arg) {
            }

            public void onErrorDrop(String arg) {
            }

            @Override
            public void test03(String tag) {
            }

            public void onErrorReset(String arg) {
            }

            public void onErrorWrap(String arg) {
            }
        }

        /**
         * Nulls all five listener slots, so callbacks arriving after this are held rather than
         * forwarded.
         */
        private void clearListeners() {
            bufferingListener = null;
            errorListener = null;
            preparedListener = null;
            completionListener = null;
            videoSizeListener = null;
            LogUtils.logi(null, "MediaPlayerAdWrapper onReleases");
        }

        public void onListenerAttach(String arg) {
        }

        public void onListenerDetach(String arg) {
        }

        public void onListenerSwap(String arg) {
        }

        public void onListenerReset(String arg) {
        }

        public void onListenerQueue(String arg) {
        }

        public void onListenerFlush(String arg) {
        }

        public void test03(String tag) {
        }

        public void onListenerDrop(String arg) {
        }

        public void onListenerPeek(String arg) {
        }

        public void onListenerMark(String arg) {
        }

        public void onListenerSkip(String arg) {
        }
    }
}
