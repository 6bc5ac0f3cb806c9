/**
 * Stand-in for the video SDK's player engine (com.ss.ttvideoengine.TTVideoEngine), a renderer that
 * no registry serves. It renders nothing: play "prepares" the source (its duration from the video
 * model), then "plays" by advancing the position on the main looper, and reports completion at the
 * end. Playback states: 0 stopped, 1 playing, 2 paused, 3 error.
 */
package com.ss.ttvideoengine;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoModel;

public class TTVideoEngine {

    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEngineListener listener;
    private PlaybackParams playbackParams = new PlaybackParams();
    private VideoModel videoModel;
    private String directUrl;
    private boolean prepared;
    private int playbackState;
    private long position;
    private long watched;
    private boolean looping;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long step = (long) (TICK_MS * playbackParams.getSpeed());
            position += step;
            watched += step;
            long duration = getDuration();
            if (duration > 0 && position >= duration) {
                if (looping) {
                    position = 0;
                } else {
                    position = duration;
                    setPlaybackState(0);
                    if (listener != null) {
                        listener.onCompletion(TTVideoEngine.this);
                    }
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static String getEngineVersion() {
        return "stand-in";
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setPlaybackParams(PlaybackParams params) {
        playbackParams = params;
    }

    public void setDirectUrlUseDataLoader(String url, String key) {
        directUrl = url;
        videoModel = null;
        prepared = false;
    }

    public void setVideoModel(VideoModel model) {
        videoModel = model;
        directUrl = null;
        prepared = false;
    }

    public void setSurface(Surface surface) {
    }

    public void play() {
        if (videoModel == null && directUrl == null) {
            if (listener != null) {
                listener.onError(new com.ss.ttvideoengine.utils.Error(-1, "no video source"));
            }
            return;
        }
        if (!prepared) {
            prepared = true;
            position = 0;
            if (listener != null) {
                listener.onPrepare(this);
                listener.onPrepared(this);
                if (videoModel != null) {
                    listener.onVideoSizeChanged(this, videoModel.getVideoWidth(), videoModel.getVideoHeight());
                }
                listener.onRenderStart(this);
            }
        } else if (playbackState == 0) {
            position = 0;
        }
        if (playbackState != 1) {
            setPlaybackState(1);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void pause() {
        if (playbackState == 1) {
            handler.removeCallbacks(tick);
            setPlaybackState(2);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        position = 0;
        if (playbackState != 0) {
            setPlaybackState(0);
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        listener = null;
        playbackState = 0;
        prepared = false;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(int msec, SeekCompletionListener callback) {
        position = Math.max(0, msec);
        if (callback != null) {
            callback.onCompletion(true);
        }
    }

    public int getCurrentPlaybackTime() {
        return (int) position;
    }

    public int getWatchedDuration() {
        return (int) watched;
    }

    /** In milliseconds; 0 while unknown (a direct URL has no model to tell it). */
    public int getDuration() {
        return videoModel == null ? 0 : (int) videoModel.getDuration();
    }

    /** Percent loaded: all of it once prepared. */
    public int getLoadedProgress() {
        return prepared ? 100 : 0;
    }

    public float getMaxVolume() {
        return 15f;
    }

    public void setVolume(float left, float right) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        if (listener != null) {
            listener.onPlaybackStateChanged(this, state);
        }
    }
}
