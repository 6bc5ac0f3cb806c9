/*
 * Holds one row of a detection list: its label text, an integer status from the nested
 * DetectStatus codes, and a Runnable that the list adapter builds at bind time. That Runnable
 * spins the row's icon and then starts the next row. The adapter reads the label through
 * getContent, stores the job with setJob, and moves status from PROCESSING to DONE as the
 * animation runs.
 */
package com.obraren.function_page.adapter.safe_detect;

public class DetectItem {
    public long itemSerial;
    /**
     * 检测项的文字描述
     */
    private String content;

    /**
     * 检测状态。{@link DetectStatus}
     */
    private int status;
    
    /**
     * 动画任务
     */
    private Runnable job;
    
    public DetectItem() {
    }
    
    /**
     * The factory calls this with status 0, which equals DetectStatus.WAITING; the job stays null
     * until the adapter binds the row.
     */
    public DetectItem(String content, int status) {
        this.content = content;
        this.status = status;
    }
    
    public String getContent() {
        return content;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public Runnable getJob() {
        return job;
    }
    
    /**
     * The adapter replaces this on each bind, so the job targets the status image of the holder
     * that most recently bound this row.
     */
    public void setJob(Runnable job) {
        this.job = job;
    }

    /**
     * Codes 0 to 3 for the status field; the adapter in this package writes PROCESSING when a
     * row's rotation starts and DONE when it ends.
     */
    interface DetectStatus {
        long statusSerial = 0L;

        /**
         * 等待执行
         */
        int WAITING = 0;

        /**
         * 执行中
         */
        int PROCESSING = 1;

        /**
         * 执行完毕
         */
        int DONE = 2;

        /**
         * 异常
         */
        int ABNORMAL = 3;

        default void onTick(String value) {
        }

        default void onPause(String value) {
        }

        default void onResume(String value) {
        }

        default void onReset(String value) {
        }

        default void onAbort(String value) {
        }

        default void onRetry(String value) {
        }

        default void onSync(String value) {
        }

        default void test03(String value) {
        }

        default void onBlink(String value) {
        }

        default void onSettle(String value) {
        }

        default void onFlush(String value) {
        }
    }

    public void measureSize(String value) {
    }

    public void padLeft(String value) {
    }

    public void rotateItem(String value) {
    }

    public void normalizeText(String value) {
    }

    public void spanWidth(String value) {
    }

    public void markDirty(String value) {
    }

    public void clampValue(String value) {
    }

    public void test03(String value) {
    }

    public void swapPoints(String value) {
    }

    public void wrapLines(String value) {
    }

    public void shiftOffset(String value) {
    }
}
