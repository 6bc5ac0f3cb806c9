/*
 * Measures network delay and download speed. startSpeed resets the sample state and runs a ping
 * command on a background thread. If a SpeedListener is set, it also downloads a file through
 * OkHttp while a progress listener turns byte counts into speed samples. A run ends when
 * speedCount samples are taken, the stream ends, the timer message arrives or the request fails.
 * finishSpeed cancels the call, stops the timer and sets finished, which also ends the
 * body-draining loop. speedListener is cleared after its final callback, so a later startSpeed
 * skips the download unless a new tester is built.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.obraren.base.utils.TimerManager;
import com.obraren.business.net.ApiUrlHelper;
import com.obraren.function_page.interf.PingTask;
import com.obraren.function_page.interf.ProgressHelper;
import com.obraren.function_page.interf.UIProgressListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpeedTester {

    private static final int TIMER_INTERVAL = 1000;

    /**
     * Keyed by sample index 0..n-1 in order, so checkFinished can read the samples back with
     * get(i) up to size().
     */
    private SparseArray<Long> speedSamples = new SparseArray<>();
    public long startTime;
    private long currentSpeed = 0;
    /**
     * Counts the samples taken; onSpeedSample stops adding once it reaches speedCount.
     */
    private int sampleIndex = 0;
    private Call call;
    private String pingCommand;
    private String speedUrl;
    private int speedCount;
    private long speedTimeout;
    /**
     * Set by finishSpeed. It ends drainStream's loop and makes the timer handler ignore later
     * ticks.
     */
    private boolean finished = false;
    /**
     * The 30 s read timeout limits how long a stalled download waits for the next bytes before
     * failing.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .build();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that calls
     * builder().
     */
    private Handler handler = new Handler();
    private DelayListener delayListener;
    private SpeedListener speedListener;

    private SpeedTester() {
    }

    /**
     * Clears the counters and replaces the sample array so samples from an earlier run don't enter
     * the average. The ping always starts; the download starts only when a SpeedListener is
     * present.
     */
    public void startSpeed() {
        sampleIndex = 0;
        currentSpeed = 0;
        finished = false;
        speedSamples = new SparseArray<>();
        startPing(pingCommand);
        if (speedListener != null) {
            startDownload();
        }
    }

    /**
     * When the call is canceled, OkHttp reports onFailure with isCanceled true, and that path
     * ignores it. Clearing handler drops any pending ping result or failure post.
     */
    public void finishSpeed() {
        if (call != null) {
            call.cancel();
        }
        finished = true;
        TimerManager.cacleTimer(timerHandler, TIMER_INTERVAL);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 定时器回调
     */
    private Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the timer's message id counts, and only while a test runs. A tick ends the test
            // with progress 0, so the average of the stored samples is reported, or zeros if there
            // are none.
            if (msg.what == TIMER_INTERVAL && !finished) {
                // 回调
                checkFinished(0, true);
            }
        }
    };

    /**
     * <h2>开始下载</h2>
     */
    private void startDownload() {
        //启动定时器
        TimerManager.setTimer(timerHandler, TIMER_INTERVAL, speedTimeout);
        // Progress events feed onSpeedSample. onUIStart notifies the listener, and onUIFinish
        // passes its endTime and eof to checkFinished, which acts only when eof is true.
        UIProgressListener responseListener =
                new UIProgressListener() {

                    @Override
                    public void onUIProgress(int tag, long progress, long fileSize, boolean eof) {
                        onSpeedSample(progress, eof);
                    }


                    @Override
                    public void onUIStart(int tag, long startTime, long fileSize, boolean eof) {
                        super.onUIStart(tag, startTime, fileSize, eof);
                        if (speedListener != null) {
                            speedListener.onStart();
                        }
                    }



                    @Override
                    public void onUIFinish(int tag, long endTime, long fileSize, boolean eof) {
                        super.onUIFinish(tag, endTime, fileSize, eof);
                        checkFinished(endTime, eof);
                    }
                };
        // FORCE_NETWORK makes the counted bytes come over the network rather than from a cache.
        Request request = new Request.Builder().url(speedUrl).cacheControl(CacheControl.FORCE_NETWORK).
                build();
        call = ProgressHelper.addProgressResponseListener(client, responseListener).newCall(request);
        call.enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A cancel from finishSpeed is no failure of the test.
                        if (call.isCanceled()) {
                            return;
                        }
                        // Handled on handler's thread. The listener is taken before finishSpeed
                        // and speedListener is then cleared, so a later checkFinished reports no
                        // finished result.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                SpeedListener listener = speedListener;
                                finishSpeed();
                                speedListener = null;
                                if (listener != null) {
                                    listener.onFailed(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response)
                            throws IOException {
                        try {
                            // Reading the body is what produces progress events. close in the
                            // finally block releases the response even if reading throws.
                            InputStream inputStream = response.body().byteStream();
                            drainStream(inputStream);
                        } finally {
                            response.close();
                        }
                    }
                });
    }

    /**
     * <h2>开始Ping</h2>
     *
     * @param ip ping命令
     */
    private void startPing(String ip) {
        try {
            // The ping runs on a new thread. After PingTask.run returns, its delay text is posted
            // to handler for the delay listener.
            PingTask pingTask =
                    new PingTask(ip) {
                        @Override
                        public void run() {
                            super.run();
                            handler.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (delayListener != null) {
                                                delayListener.result(getDelayTime());
                                            }
                                        }
                                    });
                        }
                    };
            new Thread(pingTask).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call below speedCount stores one sample: progress divided by the number of samples so
     * far, including this one. For example, progress 3000 on the third call (sampleIndex 2) gives
     * 1000, and speeding also gets a quarter of that, 250. The call that takes the last sample
     * forces the end flag to true, so the test finishes right away. Until then the stream's own
     * eof decides.
     */
    private void onSpeedSample(long progress, boolean eof) {
        //存储速度
        if (sampleIndex < speedCount) {
            currentSpeed = progress / (sampleIndex + 1);
            speedSamples.put(sampleIndex, currentSpeed);
            sampleIndex++;
            if (speedListener != null) {
                speedListener.speeding(currentSpeed, currentSpeed / 4);
            }
        }
        //判断结束
        checkFinished(progress,
                (sampleIndex < speedCount) ? ((eof) ? true : false) : true);
    }

    /**
     * Returns 0.8, 0.9, 1.0, 1.1 or 1.2: nextInt(5) gives 0 to 4, to which 8 is added before
     * dividing by 10.
     */
    private double randomFactor() {
        Random random = new Random();
        return ((random.nextInt(5) + 8) / 10.0);
    }

    /**
     * Does nothing unless eof is true. Otherwise it stops the test and reports the truncated
     * integer mean of the samples with a quarter of it. For example, 1000, 2000 and 3000 give 2000
     * and 500. With no samples it reports progress itself, or zeros when progress is 0.
     */
    private void checkFinished(long progress, boolean eof) {
        if (eof) {
            // 关闭定时器
            finishSpeed();
            long totalSpeed = 0;
            for (int i = 0; i < speedSamples.size(); i++) {
                totalSpeed += speedSamples.get(i);
            }
            if (speedListener != null) {
                if (speedSamples.size() > 0) {
                    speedListener.finishSpeed(totalSpeed / speedSamples.size(),
                            totalSpeed / speedSamples.size() / 4);
                } else if (0 != progress) {
                    speedListener.finishSpeed(progress, progress / 4);
                } else {
                    speedListener.finishSpeed(0, 0);
                }
                // Clearing the listener means later timer ticks, onUIFinish or progress events
                // report nothing more.
                speedListener = null;
                //停止定时器
                TimerManager.cacleTimer(timerHandler, TIMER_INTERVAL);
            }
        }
    }

    private void drainStream(InputStream inputStream) throws IOException {
        // 读取后丢弃的缓冲区，仅用于驱动下载进度
        byte[] discardBuffer = new byte[1024];
        // finished is checked before each read, so finishSpeed ends the loop at the next chunk.
        while (!finished) {
            // 持续读取直到流结束
            if (inputStream.read(discardBuffer, 0, 1024) == -1) break;
        }
    }

    /**
     * Called on handler's thread with the ping's delay text.
     */
    public interface DelayListener {
        /**
         * <h2>Ping网络延迟</h2>
         */
        void result(String time);
    }

    /**
     * Both speeding and finishSpeed get a speed and, as the second argument, a quarter of it.
     * onFailed is posted on handler's thread.
     */
    public interface SpeedListener {
        /**
         * <h2>开始下载</h2>
         */
        void onStart();

        /**
         * <h2>下载中</h2>
         *
         * @param speed 网络速度
         */
        void speeding(long speed, long _4);

        /**
         * <h2>结束下载</h2>
         *
         * @param speed 网络速度
         */
        void finishSpeed(long speed, long _4);

        /**
         * <h2>下载失败</h2>
         */
        void onFailed(IOException error);
    }

    /**
     * By default the ping target is the host name of ApiUrlHelper's URL, and the download is a
     * fixed path on that URL.
     */
    public static final class SpeedTesterBuilder {

        // The file and the host to ping come from the server setting (ApiUrlHelper's host).
        private static final String DEFAULT_SPEED_PATH = "/exe/QQ9.1.5.25530.exe";

        private static final int DEFAULT_TIMEOUT = 1000;

        public long retryDelay;
        private String pingCommand = Uri.parse(ApiUrlHelper.getHost(false)).getHost();
        private String speedUrl = ApiUrlHelper.getHost(false) + DEFAULT_SPEED_PATH;
        /**
         * Defaults to 1000 samples. speedTimeout is computed from this default when the builder is
         * created, 1000 × (1000 + 5) = 1,005,000, and setSpeedCount does not change it.
         */
        private int speedCount = DEFAULT_TIMEOUT;
        private long speedTimeout = TIMER_INTERVAL * (speedCount + 5);
        private DelayListener delayListener;
        private SpeedListener speedListener;

        /**
         * Takes a bare host; applyTo prefixes it with a ping command that sends 3 probes.
         */
        public SpeedTesterBuilder setPindCmd(String pingCommand) {
            this.pingCommand = pingCommand;
            return this;
        }

        public SpeedTesterBuilder setSpeedUrl(String speedUrl) {
            this.speedUrl = speedUrl;
            return this;
        }

        public SpeedTesterBuilder setSpeedCount(int speedCount) {
            this.speedCount = speedCount;
            return this;
        }

        public SpeedTesterBuilder setSpeedTimeOut(long speedTimeout) {
            this.speedTimeout = speedTimeout;
            return this;
        }

        public SpeedTesterBuilder setNetDelayListener(DelayListener delayListener) {
            this.delayListener = delayListener;
            return this;
        }

        public SpeedTesterBuilder setSpeedListener(SpeedListener speedListener) {
            this.speedListener = speedListener;
            return this;
        }

        /**
         * Empty strings, zero numbers and null listeners are not copied, which leaves the tester's
         * own initial values (null or 0) in place.
         */
        private void applyTo(SpeedTester tester) {
            if (!TextUtils.isEmpty(pingCommand)) {

                tester.pingCommand = "ping -c 3 ".concat(pingCommand);
            }
            if (!TextUtils.isEmpty(speedUrl)) {
                tester.speedUrl = speedUrl;
            }
            if (0 != speedCount) {
                tester.speedCount = speedCount;
            }
            if (0 != speedTimeout) {
                tester.speedTimeout = speedTimeout;
            }
            if (null != delayListener) {
                tester.delayListener = delayListener;
            }
            if (null != speedListener) {
                tester.speedListener = speedListener;
            }
        }

        /**
         * The only way to get an instance, since the constructor is private.
         */
        public SpeedTester builder() {
            SpeedTester speedTester = new SpeedTester();
            applyTo(speedTester);
            return speedTester;
        }
    }
}
