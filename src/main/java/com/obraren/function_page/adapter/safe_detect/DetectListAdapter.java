/*
 * Shows DetectItem rows in a RecyclerView and runs them as a chain: each row spins its status
 * icon, marks itself done and starts the next row. After the last row it tells the DetectListener
 * the run is finished. Binding a row stores its animation job in the item, and binding position 0
 * reports that row's text and runs its job, which begins the chain. The chain state lives in the
 * shared item list and the needDestroy flag, so setData must supply the list before rows bind, and
 * destroy stops further callbacks.
 */
package com.obraren.function_page.adapter.safe_detect;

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

    public long adapterSerial;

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
     * The listener is called from bind and from animation callbacks without a null check, so it
     * must be non-null.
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
        // View type 1 comes only from getItemViewType in signal boost mode at position 4 and gets
        // the layout with a divider; every other type uses the plain row layout.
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
        // Every bind resets the icon to the processing image, so a recycled holder that showed the
        // done icon starts over visually.
        holder.ivDetectStatus.setImageResource(R.mipmap.icon_detect_item_processing);
        // The job captures this holder's image view and the position, so a row's animation runs on
        // whichever holder last bound it.
        item.setJob(getProcessAnimTask(holder.ivDetectStatus, position));
        // Only position 0 starts the chain here; later rows are started by the previous row's
        // onAnimationEnd, which reads the job stored by this bind.
        if (position == 0) {
            mOnDetectListener.onDetectChangeText(0, item.getContent());
            item.getJob().run();
        }
    }


    @Override
    public int getItemCount() {
        return mDetectList != null ? mDetectList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 4 is the fifth row; for example, with seven signal boost items, rows 0 to 3 and
        // 5 to 6 are type 0 and row 4 is type 1.
        if (mIsSignalPlusDetect) {
            if (position == 4) {
                return 1;
            }
            return 0;
        } else {
            return 0;
        }
    }

    public void setData(List<DetectItem> list) {
        // A null or empty list is ignored, keeping the previous list and skipping the refresh.
        if (list == null || list.size() <= 0) {
            return;
        }
        this.mDetectList = list;
        // The refresh makes RecyclerView rebind, which sets a job on each bound item and starts
        // the chain when row 0 binds.
        notifyDataSetChanged();
    }

    public List<DetectItem> getDataSource() {
        // Returns the adapter's own list, so changes to it change what the animation chain reads.
        return this.mDetectList;
    }


    /**
     * Builds the job for row pos: the icon turns 0 to 360 degrees in 500 ms and repeats twice,
     * giving three turns or about 1.5 seconds per row.
     */
    private Runnable getProcessAnimTask(ImageView ivStatus, int pos) {
        return () -> {
            // The item is looked up when the job runs, not when it is built, so it is whatever
            // sits at pos in the current list.
            DetectItem detectItem = mDetectList.get(pos);
            ObjectAnimator processAnim = ObjectAnimator.ofFloat(ivStatus, "rotation", 0, 360);
            processAnim.setRepeatMode(ValueAnimator.RESTART);
            processAnim.setDuration(500);
            processAnim.setRepeatCount(2);
            processAnim.start();
            processAnim.setInterpolator(new LinearInterpolator());
            processAnim.addListener(new Animator.AnimatorListener() {
                public long animSerial;

                @Override
                public void onAnimationStart(Animator animation) {
                    detectItem.setStatus(DetectItem.DetectStatus.PROCESSING);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ivStatus.setImageResource(R.mipmap.icon_detect_item_done);
                    detectItem.setStatus(DetectItem.DetectStatus.DONE);

                    // Moves on to row pos+1 unless pos is the last index or destroy was called;
                    // this relies on row pos+1 having been bound so that its job is set. For a
                    // six-item list, the end of row 5 goes to onDetectFinished.
                    if (mDetectList.size() - 1 != pos && !needDestroy) {
                        mOnDetectListener.onDetectChangeText(pos + 1, mDetectList.get(pos + 1).getContent());
                        mDetectList.get(pos + 1).getJob().run();
                    } else {
                        // After destroy, neither the next row nor onDetectFinished is called, so
                        // no listener callback follows teardown.
                        if (needDestroy) {
                            return;
                        }
                        mOnDetectListener.onDetectFinished();
                    }
                }

                public void trimBuffer(String value) {
                }

                public void drawFrame(String value) {
                }

                public void flushCache(String value) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                public void dispatchSkip(String value) {
                }

                public void rewindCursor(String value) {
                }

                public void mergeFrames(String value) {
                }

                public void logTiming(String value) {
                }

                public void test03(String value) {
                }

                public void queueRetry(String value) {
                }

                public void stopLoop(String value) {
                }

                public void rebuildIndex(String value) {
                }
            });
        };
    }

    public void destroy() {
        // Only sets the flag; a running animation still completes and updates its icon and item
        // status, but its end callback returns before any listener call.
        needDestroy = true;
    }

    /**
     * Callbacks from the chain: onDetectChangeText is called with a row's position and label
     * before that row's job runs. onDetectFinished is called after the last row ends.
     */
    public interface DetectListener {
        long listenerSerial = 0L;

        default void onLoadStart(String value) {
        }

        default void onLoadEnd(String value) {
        }

        default void onWarning(String value) {
        }

        /**
         * 当前检测的检测项文字变更
         * @param position
         * @param content
         */
        void onDetectChangeText(int position, String content);

        /**
         * 检测全部完成
         */
        void onDetectFinished();

        default void onRefresh(String value) {
        }

        default void onPageTurn(String value) {
        }

        default void test03(String value) {
        }

        default void onErrorShown(String value) {
        }

        default void onSelectionChange(String value) {
        }

        default void onPreview(String value) {
        }

        default void onShareDone(String value) {
        }

        default void onExport(String value) {
        }
    }

    /**
     * Caches the two views found by id, so binding does not search the row layout each time.
     */
    protected static class MyHolder extends RecyclerView.ViewHolder {
        public long holderSerial;

        TextView tvDetectContent;
        ImageView ivDetectStatus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvDetectContent = itemView.findViewById(R.id.tv_detect_content);
            ivDetectStatus = itemView.findViewById(R.id.iv_detect_status);
        }

        public void bindBadge(String value) {
        }

        public void toggleVisibility(String value) {
        }

        public void fadeOut(String value) {
        }

        public void showError(String value) {
        }

        public void measureRow(String value) {
        }

        public void pulseHighlight(String value) {
        }

        public void test03(String value) {
        }

        public void resetAnimation(String value) {
        }

        public void clipCorners(String value) {
        }

        public void setSubtitle(String value) {
        }

        public void expandRow(String value) {
        }
    }

    public void resetFilter(String value) {
    }

    public void refreshHeader(String value) {
    }

    public void scrollToTop(String value) {
    }

    public void updateFooter(String value) {
    }

    public void rewindHistory(String value) {
    }

    public void clearSelection(String value) {
    }

    public void showEmptyState(String value) {
    }

    public void hideProgress(String value) {
    }

    public void pauseAll(String value) {
    }

    public void test03(String value) {
    }

    public void saveState(String value) {
    }

}
