/*
 * Adapts a TTVideoEngine to the VideoPlayer interface. Most calls are forwarded to the engine when
 * it is non-null. Engine playback and load states reach playerListener as negative info codes, and
 * failures reach it as errors. While playing, handler message 1001 reports the position every 60
 * ms. A play() made before setSurface is queued in scheduler and runs once the surface arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.Map;

class VideoEnginePlayer extends VideoPlayer {
    private Context context;
    private TTVideoEngine engine;
    private PlaybackParams playbackParams;
    private RunnableQueue scheduler;
    private boolean surfaceReady = false;

    /**
     * Attached to the engine only by bindListener, so no callbacks arrive until that has been
     * called.
     */
    private VideoPlayerListener listener = new VideoPlayerListener() {
        @Override
        public void onPlaybackStateChanged(TTVideoEngine ttVideoEngine, int i) {
            Logger5.debug("TTPlayer", "onPlaybackStateChanged: " + i);
            // Playback state 3 becomes error -51. Otherwise 0 maps to -40 and stops the ticks, 1
            // maps to -41 and starts them, 2 maps to -42 and stops them, and any other value maps
            // to -40 without touching the ticks.
            if (i == 3) {
                if (playerListener != null) {
                    playerListener.onError(-51, "play state error", null);
                }
            } else {
                int state;
                if (i == 0) {
                    state = -40;
                    handler.removeMessages(1001);
                } else if (i == 1) {
                    state = -41;
                    handler.sendEmptyMessageDelayed(1001, 60L);
                } else if (i == 2) {
                    state = -42;
                    handler.removeMessages(1001);
                } else {
                    state = -40;
                }

                if (playerListener != null) {
                    playerListener.onInfo(state, 0);
                }
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine ttVideoEngine, int i) {
            Logger5.debug("TTPlayer", "onLoadStateChanged: " + i);
            // Load state 3 becomes error -50. Otherwise 1 maps to -31, 2 maps to -32, and anything
            // else maps to -30.
            if (i == 3) {
                if (playerListener != null) {
                    playerListener.onError(-50, "load state error", null);
                }
            } else {
                if (playerListener != null) {
                    int state;
                    if (i == 1) {
                        state = -31;
                    } else if (i == 2) {
                        state = -32;
                    } else {
                        state = -30;
                    }
                    playerListener.onInfo(state, 0);
                }
            }
        }

        @Override
        public void onPrepare(TTVideoEngine ttVideoEngine) {
            Logger5.debug("TTPlayer", "onPrepare");
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine ttVideoEngine, int i) {
            Logger5.debug("TTPlayer", "onBufferingUpdate: " + i);
        }

        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            Logger5.debug("TTPlayer", "onError: " + error.toString());
            if (playerListener != null) {
                // The engine's own error code is passed through unchanged.
                playerListener.onError(error.code, error.toString(), null);
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine ttVideoEngine) {
            Logger5.debug("TTPlayer", "onRenderStart");
            // Render start also starts the progress ticks, in addition to playback state 1.
            handler.sendEmptyMessageDelayed(1001, 60L);
            if (playerListener != null) {
                playerListener.onRenderStart();
            }
        }

        @Override
        public void onCompletion(TTVideoEngine ttVideoEngine) {
            Logger5.debug("TTPlayer", "onCompletion");
            if (playerListener != null) {
                playerListener.onCompletion();
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine ttVideoEngine, int width, int height) {
            Logger5.debug("TTPlayer", "onVideoSizeChanged: " + width + ", " + height);
            if (playerListener != null) {
                playerListener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onPrepared(TTVideoEngine ttVideoEngine) {
            Logger5.debug("TTPlayer", "onPrepared");
            if (playerListener != null) {
                playerListener.onPrepared();
            }
        }

        @Override
        public void onVideoStatusException(int i) {
            Logger5.debug("TTPlayer", "onVideoStatusException: " + i);
            if (playerListener != null) {
                playerListener.onError(i, "video status error", null);
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine ttVideoEngine, int i) {
            Logger5.debug("TTPlayer", "onStreamChanged: " + i);
        }
    };

    VideoEnginePlayer(Context context) {
        // Keeps the application context of the given one, or AppContext.getContext() when null is
        // passed.
        this.context = context != null ? context.getApplicationContext() : AppContext.getContext();
        scheduler = new RunnableQueue();
        engine = com.bytedance.sdk.dp.core.vod.u2d58.b();
        playbackParams = new PlaybackParams();
        // Speed starts at 1.0, and setSpeed later updates this same params object and applies it
        // again.
        playbackParams.setSpeed(1.0f);
        engine.setPlaybackParams(playbackParams);
    }

    @Override
    public void bindListener() {
        if (engine != null) {
            engine.setListener(listener);
        }
    }

    @Override
    public void setDirectUrl(String url, Map<String, String> headers) {
        if (engine != null) {
            // headers must not be null. The cache key is the "file_hash" header, or the MD5 of the
            // url when that header is missing or empty.
            String key = headers.get("file_hash");
            if (TextUtils.isEmpty(key)) {
                key = Md5Utils.md5(url);
            }
            engine.setDirectUrlUseDataLoader(url, key);
        }
    }

    @Override
    public void setVideoSource(VideoInfo videoInfo) {
        if (engine != null) {
            try {
                VideoModel videoModel = com.bytedance.sdk.dp.core.vod.u2d58.a(videoInfo);
                engine.setVideoModel(videoModel);
            } catch (Throwable e1) {
                // A failure to build or set the model is reported as error -50, the same code as a
                // load-state error.
                Logger5.e("TTPlayer", "setDataSource1", e1);
                if (playerListener != null) {
                    playerListener.onError(-50, "set video source error: " + e1, null);
                }
            }
        }
    }

    @Override
    public void play() {
        if (surfaceReady) {
            progressRunnable.run();
        } else {
            // defer playback until a surface is set
            if (scheduler != null) {
                // Clearing first leaves only one deferred play, so repeated play() calls before a
                // surface exists start playback once.
                scheduler.clear();
                scheduler.add(progressRunnable);
            }
        }
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting the tick loop here means each play restarts progress reports.
            handler.sendEmptyMessageDelayed(1001, 60L);
            if (engine != null) {
                engine.play();
            }
        }
    };

    @Override
    public void pause() {
        // Ticks stop unconditionally, but the engine is paused only when its state is 1, the state
        // isPlaying treats as playing.
        handler.removeMessages(1001);
        if (engine != null && engine.getPlaybackState() == 1) {
            engine.pause();
        }
    }

    @Override
    public void stop() {
        handler.removeMessages(1001);
        if (engine != null) {
            engine.stop();
        }
    }

    @Override
    public void release() {
        surfaceReady = false;
        if (scheduler != null) {
            scheduler.clear();
        }
        // Drops every pending handler message and callback, not just the 1001 ticks.
        handler.removeCallbacksAndMessages(null);
        if (engine != null) {
            engine.release();
        }
    }

    @Override
    public int getPlaybackState() {
        if (engine != null) {
            // Engine states 1 to 3 are passed through, and any other value is reported as 0.
            switch (engine.getPlaybackState()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return 0;
            }
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return getPlaybackState() == 1;
    }

    @Override
    public void seekTo(long position) {
        if (engine != null) {
            // The position is narrowed to int, so values above Integer.MAX_VALUE wrap, e.g.
            // 2147483648 becomes -2147483648. The seek result is ignored.
            engine.seekTo(Long.valueOf(position).intValue(), new SeekCompletionListener() {
                @Override
                public void onCompletion(boolean b) {

                }
            });
        }
    }

    @Override
    public long getCurrentPosition() {
        if (engine != null) {
            return engine.getCurrentPlaybackTime();
        }
        return 0;
    }

    @Override
    public long getWatchedDuration() {
        if (engine != null) {
            return engine.getWatchedDuration();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (engine != null) {
            return engine.getDuration();
        }
        return 0;
    }

    @Override
    public int getBufferedProgress() {
        if (engine != null) {
            return engine.getLoadedProgress();
        }
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
        // The flag is set even when the engine is null. The queued runnables, such as a deferred
        // play, run only after the surface has been handed to the engine.
        surfaceReady = true;
        if (engine != null) {
            engine.setSurface(surface);
        }
        if (scheduler != null) {
            scheduler.runAll();
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (engine != null) {
            float maxVolume = engine.getMaxVolume();
            // Inputs are fractions of the engine's maximum, e.g. 0.5 with a maximum of 10 gives 5.
            engine.setVolume(left * maxVolume, right * maxVolume);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (engine != null) {
            engine.setLooping(looping);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (engine != null) {
            // The cached speed changes only when an engine exists, so getSpeed returns the last
            // speed actually applied.
            playbackParams.setSpeed(speed);
            engine.setPlaybackParams(playbackParams);
        }
    }

    @Override
    public float getSpeed() {
        return playbackParams.getSpeed();
    }

    @Override
    public void handleMessage(Message msg) {
        // Each tick reports the position and posts the next tick 60 ms later. The chain continues
        // until message 1001 is removed by pause, stop, state 0 or 2, or release.
        if (msg.what == 1001) {
            if (playerListener != null) {
                playerListener.onProgress(getCurrentPosition());
            }
            handler.sendEmptyMessageDelayed(1001, 60L);
        }
    }
}
