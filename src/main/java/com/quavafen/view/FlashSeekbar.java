/*
 * A horizontal slider built from three child views: bgOne is the full track, bgTwo is the filled
 * part and header is the thumb. Touch moves the thumb by calling layout() on the children
 * directly. Progress comes from the ratio of filled width to track width, optionally snapped to
 * multiples of interval. Every update, whether from touch or setProgress, passes the result to the
 * listener and swaps the thumb icon.
 */
package com.quavafen.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quavafen.flash.R;

/**
 * @desc 自定义滑动进度条
 */
public class FlashSeekbar extends LinearLayout {
    private View bgOne;
    private View bgTwo;
    private ImageView header;
    private int max = 100;
    private int progress = 0;
    /**
     * Zero means "no touch in progress"; updateThumb then positions the thumb from the stored
     * progress instead.
     */
    private int touchX = 0;
    private FlashSeekbarProgressListener progressListener;
    /**
     * Snap step; 0 or less turns snapping off.
     */
    private int interval  = 0;
    private boolean enabled = true;
    public FlashSeekbar(Context context) {
        super(context);
        initViews(context);
    }

    public FlashSeekbar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlashSeekbar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs 300 ms after inflation, when the views normally have real widths. updateThumb
        // divides by bgOne's width, so calling it too early would break.
        bgOne.postDelayed(() -> {
            applyInitialProgress();
        }, 300);
    }

    private void applyInitialProgress(){
        setProgress(progress);
    }

    private void initViews(Context context){
        inflate(context, R.layout.layout_widget_flash_seekbar, this);
        bgOne = findViewById(R.id.bg1);
        bgTwo = findViewById(R.id.bg2);
        header = findViewById(R.id.header);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While disabled, every touch event is consumed and ignored.
        if(!enabled){
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                updateThumb();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // 无break，处理完后重置touchX
            default:
                touchX = 0;
                break;
        }
        return true;
    }

    private void updateThumb(){
        float targetProgress;
        // Touch path: layoutThumb resizes bgTwo first, so its new width gives the progress. For
        // example, fill 50 px of a 200 px track with max 100 gives 25.
        if(touchX > 0){
            layoutThumb(touchX);
            targetProgress = ((float) bgTwo.getWidth()/bgOne.getWidth())*max;
        }else{
            // Programmatic path: the thumb goes to progress/max of the track. For example,
            // progress 40, max 100 and a 200 px track puts it 80 px past bgTwo's left.
            layoutThumb(bgTwo.getLeft() + (int) (bgOne.getWidth()*((float) progress/max)));
            targetProgress = progress;
        }

        if(interval > 0){
            int lastValue = 0;
            // Walks the steps 0, interval, 2*interval and so on up to max. A value below the
            // midpoint between two steps snaps left, and one at or above it snaps right. With
            // interval 25, 37 snaps to 25 and 38 snaps to 50. Values above the last step that does
            // not exceed max are left unsnapped.
            for(int i = 0; i<=max; i = i + interval){
                float middle = (i + lastValue)/2F;
                if(targetProgress >= lastValue && targetProgress < middle){ //取左值
                    int layoutRight = bgTwo.getLeft() + (int) (bgOne.getWidth()*((float) lastValue)/max);
                    bgTwo.layout(bgTwo.getLeft(),bgTwo.getTop(),layoutRight,bgTwo.getBottom());
                    header.layout(layoutRight - header.getWidth()/2, header.getTop(),layoutRight + header.getWidth()/2,header.getBottom());

                    targetProgress = lastValue;
                    break;
                }

                if(targetProgress >= middle && targetProgress <= i){ //取右值
                    int layoutRight = bgTwo.getLeft() + (int) (bgOne.getWidth()*((float) i)/max);
                    bgTwo.layout(bgTwo.getLeft(),bgTwo.getTop(),layoutRight,bgTwo.getBottom());
                    header.layout(layoutRight - header.getWidth()/2, header.getTop(),layoutRight + header.getWidth()/2,header.getBottom());

                    targetProgress = i;
                    break;
                }
                lastValue = i;
            }
        }
        // The cast truncates, so a touch value of 24.9 becomes 24.
        progress = (int) targetProgress;
        if(progressListener != null){
            progressListener.onProgress(this,progress);
        }
        if(enabled) {
            // The filled icon shows only when enabled and progress is above 0.
            header.setImageDrawable(progress > 0 ? getResources().getDrawable(R.drawable.seek_2) : getResources().getDrawable(R.drawable.seek_1));
        }else{
            header.setImageDrawable(getResources().getDrawable(R.drawable.seek_1));
        }
    }

    /**
     * Clamps x to the track. At or left of the start, the fill is collapsed to zero width at
     * bgOne's left. Past the end, the fill stops at bgOne's right. In both cases the thumb is
     * centred on the resulting edge.
     */
    private void layoutThumb(int touchX){
        if(touchX <= bgOne.getLeft()) {
            bgTwo.layout(bgOne.getLeft(),bgTwo.getTop(),bgOne.getLeft(),bgTwo.getBottom());
            header.layout(bgOne.getLeft() - header.getWidth()/2, header.getTop(),bgOne.getLeft() + header.getWidth()/2,header.getBottom());
        }else if(touchX >= bgOne.getRight()){
            bgTwo.layout(bgTwo.getLeft(),bgTwo.getTop(),bgOne.getRight(),bgTwo.getBottom());
            header.layout(bgOne.getRight() - header.getWidth()/2, header.getTop(),bgOne.getRight() + header.getWidth()/2,header.getBottom());
        }else{
            bgTwo.layout(bgTwo.getLeft(),bgTwo.getTop(),touchX,bgTwo.getBottom());

            header.layout(touchX - header.getWidth()/2, header.getTop(), touchX + header.getWidth()/2,header.getBottom());
        }
    }

    /**
     * Only stores the value: nothing is redrawn, and the current progress is not checked against
     * the new max.
     */
    public FlashSeekbar setMax(int max){
        this.max = max;
        return this;
    }

    public FlashSeekbar setProgress(int progress){
        // Only the upper bound is checked; negative values pass through.
        if(progress > max){
            throw new IllegalArgumentException("进度值不能大于最大进度值");
        }
        this.progress = progress;
        updateThumb();
        return this;
    }

    public int getProgress(){
        return progress;
    }

    /**
     * Takes effect at the next updateThumb call, not immediately.
     */
    public FlashSeekbar setInterval(int interval){
        this.interval = interval;
        return this;
    }

    public interface FlashSeekbarProgressListener{
        void onProgress(FlashSeekbar seekbar, int progress);
    }

    public FlashSeekbar setOnProgressListener(FlashSeekbarProgressListener listener){
        this.progressListener = listener;
        return this;
    }

    public void setEnable(boolean enable){
        this.enabled = enable;
        // Disabling hides the fill but keeps the stored progress, and the thumb shows the empty
        // icon.
        bgTwo.setVisibility(enable ? VISIBLE : INVISIBLE);
        header.setImageDrawable((enable && progress > 0) ? getResources().getDrawable(R.drawable.seek_2) : getResources().getDrawable(R.drawable.seek_1));
    }
}
