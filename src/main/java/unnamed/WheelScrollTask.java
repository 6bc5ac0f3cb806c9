/*
 * Runs on a timer to ease a WheelView's scroll offset across a given distance. Each tick moves a
 * tenth of the distance that remains. It stops when almost no distance is left, or, in non-loop
 * mode, when an end item is reached.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Task for smooth scrolling
 */
public final class WheelScrollTask extends TimerTask {
    private final WheelView wheelView;
    private int initialVelocity; // 需要滚动的总距离
    private int remaining; // 剩余
    private int delta; // 增量

    public WheelScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // MAX_VALUE marks that run has not yet copied initialVelocity into remaining.
        remaining = Integer.MAX_VALUE;
        delta = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = initialVelocity; // 初始化
        }
        // The cast truncates toward zero: remaining 45 gives 4 and -7 gives 0, which the next step
        // turns into -1 so that small distances still finish.
        delta = (int) (remaining * 0.1F);

        if (delta == 0) {
            if (remaining < 0) {
                delta = -1;
            } else {
                delta = 1;
            }
        }

        // 剩余距离足够小时停止
        if (Math.abs(remaining) <= 1) {
            // Once the absolute value of remaining is 1 or less, this cancels the scheduled task
            // and posts message 3000.
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + delta);

        // 非循环模式下检查边界
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight(); // 滚轮 item 的高度
            // For example, 10 items, initial position 2 and item height 40 give top -80 and bottom
            // 280.
            float top = (-wheelView.getInitPosition()) * itemHeight; // 头部
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight; // 底部
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                // Reaching or passing either end undoes this tick's step, so the offset stays
                // inside the range, then scrolling ends as in the normal stop.
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - delta);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }

        // Message 1000 is posted after each applied step; remaining shrinks only on ticks that
        // actually moved.
        wheelView.getHandler().sendEmptyMessage(1000);
        // 剩余距离减去本次增量
        remaining -= delta;
    }
}
