/*
 * Shows DetectItem rows in a RecyclerView and runs their icon animations one after another.
 * Binding a row with starAnim set makes its icon visible and stores an animation job in the item.
 * The first time position 0 binds with starAnim, the adapter reports position 0 and runs that job.
 * When a job's animation ends, the row is marked done, and nextJobPos finds the next later row
 * holding a job and starts it, or the listener hears that the run is finished. destroy keeps the
 * chain from making further listener calls.
 */
package com.obraren.function_page.adapter.signal_detect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.function_page.R;

import java.util.List;

public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.MyHolder> {
    public long pendingSerial;
    private Context mContext;

    /**
     * 数据源
     */
    List<DetectItem> mDetectList;

    /**
     * 是否是信号增强检测，信号增强检测则有2种ItemView
     */
    private boolean mIsSignalPlusDetect;

    /**
     * 检测完毕后的监听事件
     */
    DetectListener mOnDetectListener;

    /**
     * 是否需要销毁
     * 销毁时不需要做监听事件回调
     */
    boolean needDestroy;

    /**
     * 检测链是否已经启动
     */
    private boolean chainStarted;

    /**
     * chainStarted begins false and nothing in this class resets it, so the chain starts at most
     * once per adapter; the listener must be non-null.
     */
    public DetectListAdapter(Context context, boolean isSignalPlusDetect, DetectListener detectListener) {
        mContext = context;
        mIsSignalPlusDetect = isSignalPlusDetect;
        mOnDetectListener = detectListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView;
        // View type 1 comes only from position 4 in signal boost mode and uses the row layout with
        // a divider.
        if (viewType == 0) {
            inflateView = LayoutInflater.from(mContext).inflate(R.layout.item_detect, parent, false);
        } else {
            inflateView = LayoutInflater.from(mContext).inflate(R.layout.item_detect_with_divider, parent, false);
        }
        return new MyHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DetectItem item = mDetectList.get(position);
        holder.tvDetectContent.setText(item.getContent());
        // Every bind resets the icon to the processing image, which a recycled holder needs after
        // showing the done icon.
        holder.ivDetectStatus.setImageResource(R.drawable.icon_detect_item_processing);
        // 有些项目没有检测动画
        if (item.starAnim) {
            holder.ivDetectStatus.setVisibility(View.VISIBLE);
            // The job is replaced on each bind, so it drives the icon of the holder that last
            // bound this position.
            item.setJob(getProcessAnimTask(holder.ivDetectStatus, position));
            // chainStarted stops a rebind of position 0, such as after notifyDataSetChanged, from
            // running a second chain. If position 0 lacks starAnim, no chain is started here.
            if (position == 0 && !chainStarted) {
                chainStarted = true;
                mOnDetectListener.onDetectChangeText(0);
                item.getJob().run();
            }
        } else {
            // INVISIBLE still reserves the icon's layout space; no job is set here, so nextJobPos
            // skips this row.
            holder.ivDetectStatus.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return mDetectList != null ? mDetectList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mIsSignalPlusDetect) {
            // Position 4 is the fifth row; a seven-item signal boost list has exactly one type 1
            // row.
            if (position == 4) {
                return 1;
            }
            return 0;
        } else {
            return 0;
        }
    }

    public void setData(List<DetectItem> list) {
        // Null or empty input is ignored and the old list stays in place.
        if (list == null || list.size() <= 0) {
            return;
        }
        this.mDetectList = list;
        // The rebind this triggers sets jobs on the bound rows, while chainStarted keeps row 0
        // from starting again.
        notifyDataSetChanged();
    }

    public List<DetectItem> getmDetectList() {
        return mDetectList;
    }

    /**
     * Builds the job for row pos: the icon turns 0 to 360 degrees in 500 ms and restarts twice
     * (repeat count 2), giving three turns or about 1.5 seconds. The listener is attached before
     * start, so it receives onAnimationStart.
     */
    private Runnable getProcessAnimTask(ImageView ivStatus, int pos) {
        return () -> {
            // The item is read from the current list when the job runs.
            DetectItem detectItem = mDetectList.get(pos);
            ObjectAnimator processAnim = ObjectAnimator.ofFloat(ivStatus, "rotation", 0, 360);
            processAnim.setRepeatMode(ValueAnimator.RESTART);
            processAnim.setDuration(500);
            processAnim.setRepeatCount(2);
            processAnim.setInterpolator(new LinearInterpolator());
            processAnim.addListener(new Animator.AnimatorListener() {
                public long animSerial;

                @Override
                public void onAnimationStart(Animator animation) {
                    detectItem.setStatus(DetectItem.DetectStatus.PROCESSING);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ivStatus.setImageResource(R.drawable.icon_detect_item_done);
                    detectItem.setStatus(DetectItem.DetectStatus.DONE);

                    // Moving on goes to the next row that has a job, which exists only once that
                    // row has been bound and has starAnim set. When no later row has one, the
                    // chain ends instead.
                    int next = nextJobPos(pos + 1);
                    // For example, with rows 0, 2 and 5 animated in a six-row list, the end of row
                    // 0 finds 2, the end of row 2 finds 5, and the end of row 5 gets -1 and
                    // reports finished.
                    if (next != -1 && !needDestroy) {
                        mOnDetectListener.onDetectChangeText(next);
                        mDetectList.get(next).getJob().run();
                    } else {
                        // After destroy, no listener call is made, neither for the next row nor
                        // for finishing.
                        if (needDestroy) {
                            return;
                        }
                        mOnDetectListener.onDetectFinished();
                    }
                }

                public void reorderTabs(String value) {
                }

                public void blurFrame(String value) {
                }

                public void warpRect(String value) {
                }

                public void seekFrame(String value) {
                }

                public void rotateFrame(String value) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                public void smoothPath(String value) {
                }

                public void test03(String value) {
                }

                public void bumpVersion(String value) {
                }

                public void scaleRect(String value) {
                }

                public void lerpColor(String value) {
                }

                public void foldHeader(String value) {
                }
            });
            processAnim.start();
        };
    }

    public void destroy() {
        // Only sets the flag; an animation already running still finishes and updates its icon and
        // status.
        needDestroy = true;
    }

    /**
     * Scans from index from to the end and returns the first index whose item has a job, or -1 if
     * none does. A from equal to the list size returns -1 at once.
     */
    private int nextJobPos(int from) {
        for (int i = from; i < mDetectList.size(); i++) {
            if (mDetectList.get(i).getJob() != null) {
                return i;
            }
        }
        return -1;
    }

    public interface DetectListener {
        long callbackSerial = 0L;

        default void onEnqueue(String value) {
        }

        default void onRelease(String value) {
        }

        default void onHint(String value) {
        }

        default void onDismiss(String value) {
        }

        default void onTapped(String value) {
        }

        /**
         * Called with the row index just before that row's job runs.
         */
        void onDetectChangeText(int position);

        /**
         * Called when an ending row finds no later row with a job, unless destroy was called.
         */
        void onDetectFinished();

        default void onSwipe(String value) {
        }

        default void test03(String value) {
        }

        default void onHold(String value) {
        }

        default void onDrag(String value) {
        }

        default void onFlip(String value) {
        }

        default void onFocus(String value) {
        }
    }

    /**
     * Holds the label and status icon views, found by id once per row view.
     */
    protected static class MyHolder extends RecyclerView.ViewHolder {
        public long viewSerial;

        TextView tvDetectContent;
        ImageView ivDetectStatus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvDetectContent = itemView.findViewById(R.id.tv_detect_content);
            ivDetectStatus = itemView.findViewById(R.id.iv_detect_status);
        }

        public void tintRow(String value) {
        }

        public void tintBorder(String value) {
        }

        public void hideBadge(String value) {
        }

        public void blinkIcon(String value) {
        }

        public void setProgressText(String value) {
        }

        public void pulseRow(String value) {
        }

        public void shrinkRow(String value) {
        }

        public void test03(String value) {
        }

        public void tilePreview(String value) {
        }

        public void stretchIcon(String value) {
        }

        public void resetBorder(String value) {
        }
    }

    public void scrollToEnd(String value) {
    }

    public void reloadRow(String value) {
    }

    public void fadeIn(String value) {
    }

    public void snapToGrid(String value) {
    }

    public void drawDivider(String value) {
    }

    public void animateSwap(String value) {
    }

    public void pinHeader(String value) {
    }

    public void dimRow(String value) {
    }

    public void test03(String value) {
    }

    public void lockScroll(String value) {
    }

    public void unlockScroll(String value) {
    }

}
