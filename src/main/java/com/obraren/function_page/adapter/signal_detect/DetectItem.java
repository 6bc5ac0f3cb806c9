/*
 * Holds one row of the signal detection list: its label, an integer status from DetectStatus, a
 * Runnable animation job and the public starAnim flag. The adapter in this package shows the
 * spinning icon and builds a job only when starAnim is true. It finds the next row to animate by
 * looking for a non-null job, so rows without starAnim are skipped in the chain.
 */
package com.obraren.function_page.adapter.signal_detect;

public class DetectItem {

    public long itemSerial;

    /**
     * 有些项目没有检测动画
     */
    public boolean starAnim;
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
     * Leaves starAnim false and job null; a caller must set starAnim before binding for the row to
     * animate and take part in the chain.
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
     * A null job marks a row that the adapter's chain skips; the adapter sets one only during
     * bind, and only when starAnim is true.
     */
    public void setJob(Runnable job) {
        this.job = job;
    }

    /**
     * Codes 0 to 3 for the status field; the adapter here writes PROCESSING when a row's rotation
     * starts and DONE when it ends.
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

        default void onPulse(String value) {
        }

        default void onWobble(String value) {
        }

        default void onGrow(String value) {
        }

        default void onFade(String value) {
        }

        default void onSpin(String value) {
        }

        default void onBounce(String value) {
        }

        default void test03(String value) {
        }

        default void onTurn(String value) {
        }

        default void onShrink(String value) {
        }

        default void onTilt(String value) {
        }

        default void onRoll(String value) {
        }
    }


    public void rescaleIcon(String value) {
    }

    public void tweakAlpha(String value) {
    }

    public void alignText(String value) {
    }

    public void roundCorners(String value) {
    }

    public void inflateRow(String value) {
    }

    public void hashKey(String value) {
    }

    public void offsetCoords(String value) {
    }

    public void flipSign(String value) {
    }

    public void nudgeAngle(String value) {
    }

    public void test03(String value) {
    }

    public void coerceRange(String value) {
    }
}
