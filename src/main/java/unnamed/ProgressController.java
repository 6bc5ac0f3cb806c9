/*
 * Drives a timed progress count from 0 to 10000 in steps of 5, one step every 5 ms, and reports
 * each value to one listener. The instance, its Handler and the count live in static fields shared
 * by every caller. Call getDefault, then registerListener, then start. handleMessage reports each
 * step and reposts itself until the limit, then calls onDestroy. onDestroy drops the handler and
 * resets the count, so the next getDefault builds a fresh handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.obraren.main.view.WiFiProgressBar;

public class ProgressController {

    private static final int MSG_UPDATE = 4; // 更新
    private static final int MAX_PROGRESS = 10000; // 最大进度
    private static final int PROGRESS_STEP = 5; // 进度差距


    private ProgressListener listener;

    private static ProgressController instance;
    /**
     * Created with no Looper argument, so it runs on the Looper of the thread that first calls
     * getDefault.
     */
    private static ProgressHandler handler;
    /**
     * Static, so the count carries over between uses until onDestroy sets it back to 0.
     */
    private static int progress;

    public long elapsed;

    public static ProgressController getDefault() {
        if (instance == null) {
            instance = new ProgressController();
        }
        if (null == handler) {
            handler = new ProgressHandler();
        }
        return instance;
    }

    /**
     * getDefault must have run since the last onDestroy, because handler is null after it.
     */
    public ProgressController registerListener(ProgressListener listener) {
        this.listener = listener;
        handler.setListener(this.listener);
        return this;
    }

    /**
     * A listener must be registered first, since each step calls it directly.
     */
    public void start() {
        handler.sendEmptyMessage(MSG_UPDATE);
    }

    /**
     * Pending messages are removed first so no further step fires; a progress bar passed in is set
     * straight to 10000.
     */
    public void onDestroy(WiFiProgressBar progressBar) {
        handler.removeCallbacksAndMessages(null);
        handler = null;
        listener = null;
        progress = 0;
        if (null != progressBar) {
            progressBar.setProgress(MAX_PROGRESS);
        }
    }

    private static class ProgressHandler extends Handler {
        private ProgressListener listener;

        public long elapsed;

        void setListener(ProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (MSG_UPDATE == msg.what) {
                // Example: at 9995 this test fails, so 10000 is reported, and the next message
                // sees 10000 > 9995 and stops. That is 2000 reports, about 10 seconds in all.
                if (progress > MAX_PROGRESS - PROGRESS_STEP) {
                    getDefault().onDestroy(null);
                    return;
                }
                progress += PROGRESS_STEP;
                listener.onRefreshProgress(progress);
                // Reposts through the static handler, which is still set here because onDestroy
                // runs only in the branch that returns above.
                handler.sendEmptyMessageDelayed(MSG_UPDATE, 5);
            }
        }
        public void onHcerEvent(String param) {
        }

        public void onGjvhEvent(String param) {
        }

        public void onUtfiEvent(String param) {
        }

        public void onUnqmEvent(String param) {
        }

        public void onTmobEvent(String param) {
        }

        public void test03(String param) {
        }

        public void onSaedEvent(String param) {
        }

        public void onHyggEvent(String param) {
        }

        public void onGguxEvent(String param) {
        }

        public void onEqrdEvent(String param) {
        }

        public void onYsynEvent(String param) {
        }

    }

    public interface ProgressListener {

        long DEFAULT_DURATION = 0;

        void onRefreshProgress(int progress);

        default void onIfihEvent(String param) {
        }

        default void onAhbrEvent(String param) {
        }

        default void test03(String param) {
        }

        default void onXqtmEvent(String param) {
        }

        default void onDcnlEvent(String param) {
        }

        default void onAzrpEvent(String param) {
        }

        default void onJbhlEvent(String param) {
        }

        default void onHutkEvent(String param) {
        }

        default void onGyilEvent(String param) {
        }

        default void onMareEvent(String param) {
        }

        default void onWsaoEvent(String param) {
        }

    }
    public void onAvyrEvent(String param) {
    }

    public void onXcurEvent(String param) {
    }

    public void test03(String param) {
    }

    public void onQdslEvent(String param) {
    }


    public void onNqthEvent(String param) {
    }


    public void onLvwcEvent(String param) {
    }


    public void onKgntEvent(String param) {
    }


    public void onHsijEvent(String param) {
    }


    public void onHoarEvent(String param) {
    }


    public void onBqpgEvent(String param) {
    }


    public void onBgkhEvent(String param) {
    }

}
