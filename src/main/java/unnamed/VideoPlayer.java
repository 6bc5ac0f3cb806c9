package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import java.util.Map;

/**
 * A video player of the content widgets: a source (a direct URL or a video model), a surface and
 * the playback controls. Its events go to the listener; messages of the handler (on the main
 * thread) go to handleMessage.
 */
public abstract class VideoPlayer {

    protected Listener playerListener;

    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            VideoPlayer.this.handleMessage(msg);
        }
    };

    public void setListener(Listener listener) {
        playerListener = listener;
        bindListener();
    }

    public abstract void bindListener();

    public abstract void setDirectUrl(String url, Map<String, String> headers);

    public abstract void setVideoSource(VideoInfo videoInfo);

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract int getPlaybackState();

    public abstract boolean isPlaying();

    public abstract void seekTo(long position);

    public abstract long getCurrentPosition();

    public abstract long getWatchedDuration();

    public abstract long getDuration();

    public abstract int getBufferedProgress();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract void setLooping(boolean looping);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract void handleMessage(Message msg);

    /** Events of a player: info codes (-3x load states, -4x playback states), progress in ms. */
    public interface Listener {

        void onPrepared();

        void onRenderStart();

        void onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);

        void onProgress(long position);

        void onCompletion();

        void onError(int code, String message, Throwable error);
    }
}
