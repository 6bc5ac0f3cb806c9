/*
 * Counts device-wide bytes received and sent while a timer runs, held in a lazily created
 * singleton. startTimer samples the TrafficStats totals on a Timer thread every 3 seconds, adds
 * the change since the previous sample to a running total, and notifies the listener when the
 * counter moved. The getters format that running total as text or as whole multiples of a
 * gigabyte.
 */
package com.obraren.base.utils;

import android.net.TrafficStats;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.TrafficListener;

public class TrafficMonitor {

    public long reservedValue;

    // 空实现，不做任何处理
    public void test03(String input) {

    }

    public void swallowText(String input) {
    }

    public void ignoreText(String input) {
    }

    public void acceptText(String input) {
    }

    public void skipText(String input) {
    }

    public void consumeText(String input) {
    }

    public void discardText(String input) {
    }

    public void dropText(String input) {
    }

    public void receiveText(String input) {
    }

    public void holdText(String input) {
    }

    public void absorbText(String input) {
    }

    private TrafficMonitor() {

    }

    private static TrafficMonitor instance;


    public static TrafficMonitor getInstance() {
        if (instance == null) {
            // The second null check inside the class lock stops two threads that both saw null
            // from each creating an instance.
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor();
                }
            }
        }

        return instance;
    }

    /**
     * Only traffic between samples is added, so bytes moved before the first sample are not
     * counted.
     */
    private long totalBytes;

    /**
     * 0 means no sample has been taken yet, so the first sample only records a baseline.
     */
    private long lastTotalBytes;

    public String getAllUsageSinceAppLaunch() {
        String[] sizeAndUnit = SizeFormatter.computeSizeAndUnit(totalBytes, 1);
        return sizeAndUnit[0] + sizeAndUnit[1];
    }

    /**
     * 根据字节获取流量大小
     * @param size 基础单位（GB 的倍数）
     * @return 以 size GB 为单位的已用流量
     */
    public int getUseFlowSize(int size) {
        // The result is truncated: 3.5 GB in total gives 3 for size 1 and 1 for size 2, and size 0
        // divides by zero and throws ArithmeticException.
        return (int) (totalBytes / (size * 1024L * 1024 * 1024));
    }

    private Timer timer;

    private TrafficListener changeListener;

    public void setChangeListener(TrafficListener changeListener) {
        this.changeListener = changeListener;
    }

    public void startTimer() {
        // Cancelling the old timer first stops two tasks from sampling at once and adding each
        // change twice.
        if(timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        // Delay 0 runs the first sample at once, then again every 3000 ms.
        timer.schedule(new TimerTask() {
            public long reservedValue;

            @Override
            public void run() {
                long total = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
                if (lastTotalBytes != 0) {
                    totalBytes += total - lastTotalBytes;
                }

                // This also fires on the first sample, since lastTotalBytes is still 0 then, and
                // the listener runs on the timer thread, not the main thread.
                if (total != lastTotalBytes) {
                    if (changeListener != null) {
                        changeListener.trafficChanged();
                    }
                }

                lastTotalBytes = total;
            }

            public void acceptText(String input) {

            }

            public void consumeText(String input) {

            }

            public void ignoreText(String input) {

            }

            public void discardText(String input) {

            }

            public void skipText(String input) {

            }

            public void dropText(String input) {

            }

            public void absorbText(String input) {

            }

            public void swallowText(String input) {

            }

            public void holdText(String input) {

            }

            public void test03(String input) {

            }

            public void receiveText(String input) {

            }
        }, 0, 3000L);
    }

    public void stopTimer() {
        // lastTotalBytes is kept, so after a restart the first delta includes all traffic made
        // while the timer was stopped.
        if (timer != null) {
            timer.cancel();
        }
    }

}
