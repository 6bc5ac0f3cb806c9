/*
 * Rotates a list of titles through a TextSwitcher, showing the next one every two seconds with the
 * in and out animations. start creates a daemon Timer whose task only posts message 1 to the
 * Handler, so updateText runs on the Handler's looper thread and not on the timer thread.
 * Attaching to a window starts the rotation and detaching stops it, while setData stops, swaps the
 * list and starts again. makeView builds the TextViews the switcher alternates between, and each
 * update can recolour a view and report the next index to a listener.
 */
package com.obraren.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.obraren.company.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShopPagerAdvTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * 数据源
     */
    private List<DataItem> dataList;
    private OnItemChangeListener onItemChangeListener;
    /**
     * Index of the next item to show; updateText wraps it into [0, size) both before and after
     * each use.
     */
    private int currentIndex = 0;

    /**
     * 定时器句柄
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateText();
            }
        }
    };

    /**
     * Default colour given to every view made by makeView; a DataItem colour can change it later.
     */
    private int textColor = 0xFF222222;
    private Timer timer;

    public ShopPagerAdvTextSwitcher(Context context) {
        this(context, null);
    }

    public ShopPagerAdvTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        dataList = new ArrayList<>();
        initView();
    }

    private void initView() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_switcher_in_anim));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_switcher_out_anim));
    }


    public List<DataItem> getDataList() {
        return dataList;
    }


    /**
     * 停止广播
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * 设置数据源
     */
    public void setData(List<DataItem> dates) {
        // currentIndex is not reset here, so rotation continues from the old position in the new
        // list (wrapped into it when the new list is shorter).
        stop();
        this.dataList = dates;
        start();
    }

    /**
     * 开始广播
     */
    public void start() {
        // Schedules only when no timer exists; a timer that is already set is kept unchanged.
        if (timer == null) {
            // A daemon timer thread does not keep the process alive by itself.
            timer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            };

            // First tick after 10 ms, then roughly every 2000 ms; each tick only posts a message,
            // so the text change happens on the Handler's thread.
            timer.schedule(task, 10, 2000); // 延时
        }
    }

    /**
     * 更新广播数据
     */
    private void updateText() {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // Wraps an index left over from a longer list, e.g. index 5 with a new list of 3 becomes
        // 2.
        currentIndex %= dataList.size();
        DataItem item = dataList.get(currentIndex);
        currentIndex++;
        // The index now names the item after the one being shown: with 3 items, showing index 2
        // gives 3, and 3 % 3 == 0 resets it to 0.
        if (currentIndex % dataList.size() == 0) {
            currentIndex = 0;
        }

        // The listener receives that next index, so showing item 0 of 3 reports 1.
        if (onItemChangeListener != null) {
            onItemChangeListener.onChange(currentIndex);
        }

        setText(item.getTitle());
        // Colour is applied only when the item carries one; a null colour leaves the view's
        // current colour in place.
        if (item.getColor() != null && getNextView() != null) {
            if(getNextView() instanceof  TextView){
                ((TextView) getNextView()).setTextColor(item.getColor());
            }
        }
    }

    @Override
    public View makeView() {
        // Called through setFactory for each child the switcher needs: 14sp single-line text,
        // ellipsized at the end and centred vertically in the FrameLayout.
        TextView textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setTextColor(textColor);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.onItemChangeListener = listener;
    }


    /**
     * Called after each update with the index of the item that will be shown next, not the one
     * just shown.
     */
    public interface OnItemChangeListener {

        void onChange(int index);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
    /**
     * One rotating entry; color is an Integer so null means "no colour", although the setter only
     * accepts an int, and this switcher never reads action or id.
     */
    public static class DataItem {

        String title;
        String action;
        Integer color;

        long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public Integer getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
