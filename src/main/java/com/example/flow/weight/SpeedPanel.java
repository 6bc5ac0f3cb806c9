/*
 * Draws a 270-degree gauge: a grey track arc, a progress arc whose sweep follows an endlessly
 * reversing ValueAnimator, and an inflated pointer image that is rotated on its own. setCurScale
 * feeds a clamped 0.01–1 target into that animator, but only once per animation leg. The repeat
 * listener re-arms the shouldUpdate flag each leg and also turns the pointer. onLayout starts the
 * animator, stopAnim and reset pause it, and detaching from the window cancels it. reset records
 * the pointer's starting rotation, and later pointer rotations are added to it.
 */
package com.example.flow.weight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.example.flow.R;

public class SpeedPanel extends RelativeLayout {
    private int viewWidth;
    private int viewHeight;
    private Paint trackPaint;
    private Paint accentPaint;

    private Paint progressPaint;
    /**
     * Current fraction from the animator, 0 to 1. drawProgress turns it into the progress sweep.
     */
    private float animatedValue;
    private Paint textPaint;
    private Context context;

    private ImageView pointerView;

    private static final long ANIM_DURATION = 200;
    /**
     * Runs from fromValue to targetValue and back, forever. Each 200 ms leg ends in a repeat
     * callback.
     */
    private ValueAnimator valueAnimator;

    private float lastValue;

    /**
     * Clamped fraction of the full sweep that the next leg heads for. It is set in setCurScale and
     * zeroed by reset.
     */
    private float targetValue;
    //指针初始角度
    private final float START_ANGLE = 180 - 28;



    //起始角度
    private float startRotation;
    //底部基础角度，用于指针旋转偏移，配合START_ANGLE一起使用
    private float baseRotation;

    private float offset;


    /**
     * Order matters here. The paints and pointer must exist before any drawing, and initAnimator
     * reads fromValue and targetValue while both are still 0. setWillNotDraw(false) is needed
     * because a layout may otherwise skip its own draw(), which is where the arcs are painted.
     */
    public SpeedPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
        inflateView();
        initAnimator();
        setWillNotDraw(false);
    }

    private float padding;

    public SpeedPanel(Context context) {
        this(context, null, 0);
    }

    public SpeedPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static final int COLOR_PROGRESS = 0xFF7698F7;

    private static final int COLOR_TRACK = 0xFFF3F4F8;//底部颜色

    private void initPaints() {
        //创建底部底色画笔
        trackPaint = new Paint();
        trackPaint.setColor(COLOR_TRACK);
        // Track and progress use the same 12dp stroke, so the progress arc lies exactly over the
        // track.
        trackPaint.setStrokeWidth(SizeUtils.dp2px(12));
        trackPaint.setDither(true);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setPathEffect(new CornerPathEffect(200));

        //创建左侧进度条画笔
        progressPaint = new Paint();
        progressPaint.setColor(COLOR_PROGRESS);
        progressPaint.setStrokeWidth(SizeUtils.dp2px(12));
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setPathEffect(new CornerPathEffect(200));

        //创建文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
    }


    private void inflateView() {
        // attachToRoot is true, so the pointer image becomes a child of this view and is drawn
        // before the arcs.
        LayoutInflater.from(context).inflate(R.layout.speed_panel_view, this, true);
        pointerView = findViewById(R.id.iv_pointer);

    }

    private void initAnimator() {
        // Both values are still 0 here, so the first legs animate 0 to 0 until setCurScale
        // supplies a target.
        valueAnimator = ValueAnimator.ofFloat(fromValue, targetValue);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(ANIM_DURATION);
        // Each leg goes forward and then back, e.g. 0.2→0.45 and then 0.45→0.2, until the animator
        // is paused or cancelled.
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(animation -> updateAnimatedValue(animation));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Lets setCurScale accept one new target for the next leg. It also moves the
                // pointer to fromValue, the previous target.
                shouldUpdate = true;
                rotatePointer();
            }
        });
    }

    private float fromValue;

    private void updateAnimatedValue(ValueAnimator animation) {
        // Apart from reset, this listener is the only writer of animatedValue. invalidate makes
        // draw() repaint the arc on every frame.
        animatedValue = (float) animation.getAnimatedValue();
        invalidate();
    }

    private boolean shouldUpdate;

    /**
     * The offset is fromValue times 270 degrees, added to baseRotation; e.g. fromValue 0.45 gives
     * 121.5 degrees past the base. The 10 ms animation starts from whatever rotation the pointer
     * has now. setCurScale and reset only ever produce values of 0 or more, so the >= 0 check
     * passes for them.
     */
    private void rotatePointer() {
        //往右为正
        startRotation = pointerView.getRotation();
        float targetRotation = fromValue * 270;
        if (targetRotation >= 0) {
            ObjectAnimator at = ObjectAnimator.ofFloat(pointerView, "rotation", startRotation,
                    baseRotation+targetRotation);
            at.setInterpolator(new LinearInterpolator());
            at.setDuration(10);
            at.start();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This cached size gives the arc bounds used in drawArc and drawTrack.
        this.viewWidth = getRight() - getLeft();
        this.viewHeight = getBottom() - getTop();
        // This runs on every layout pass, so start() is only called when the animator is not
        // already started (a paused animator still counts as started).
        if (!valueAnimator.isStarted()) {
            valueAnimator.start();
        }

    }

    //绘制仪表盘底色
    @SuppressLint("NewApi")
    private void drawTrack(Canvas canvas) {
        //绘制底部底色
        if (trackPaint != null) {
            // A full 270-degree sweep: the whole track that the progress arc covers.
            drawArc(canvas, trackPaint, 270);
        }
        //绘制上层背景
        if (accentPaint != null) {
            canvas.drawArc(0, 0
                    , viewWidth, viewHeight
                    , 135
                    , 270
                    , false, accentPaint);
        }
    }


    private void drawProgress(Canvas canvas) {
        // Example: animatedValue 0.45 gives a 121.5-degree sweep.
        if (progressPaint != null && animatedValue != 0) {
            //animatedValue 为零时不绘制进度条
            drawArc(canvas, progressPaint, animatedValue * 270);
        }
    }

    @SuppressLint("NewApi")
    private void drawArc(Canvas canvas, Paint paint, float degrees) {
        //起始角度为左下角，顺时针方向
        canvas.drawArc(50, 50
                , viewWidth - 50, viewHeight - 50
                , 135
                , degrees
                , false, paint);

    }


    @Override
    public void draw(Canvas canvas) {
        // super.draw paints the children first, so both arcs are painted over the pointer image.
        super.draw(canvas);
        drawTrack(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null) {
            // Stops the endless animator so it no longer invalidates a view that has left the
            // window.
            valueAnimator.cancel();
        }
    }

    /**
     * The value is treated as a percentage: below 1 becomes 0.01, above 100 becomes 1, and
     * otherwise it is divided by 100, e.g. 45 → 0.45. A call made before onAnimationRepeat has set
     * shouldUpdate returns early, and its value is dropped, not queued. The old target becomes
     * fromValue, so the next leg runs from the previous reading to the new one.
     */
    public void setCurScale(float scale) {
        if (valueAnimator == null){
            return;
        }
        if (valueAnimator.isPaused()) {
            // A paused animator (after stopAnim or reset) is set running again here. This happens
            // even when the value itself is dropped below.
            valueAnimator.start();
        }
        if (!shouldUpdate) {
            return;
        }
        this.fromValue = targetValue;
        if (scale < 1 * 1.0f) {
            targetValue = 0.0f + 0.01f;
        } else if (scale > 100f) {
            targetValue = 1.0f;
        } else {
            targetValue = scale / 100;
        }
        valueAnimator.setFloatValues(fromValue, targetValue);
        shouldUpdate = false;
    }

    /**
     * Pauses rather than cancels, so isStarted stays true and onLayout will not start it again;
     * only setCurScale does.
     */
    public void stopAnim() {
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
        if (pointerView != null) {
            pointerView.setAnimation(null);
        }
    }

    /**
     * Puts the pointer at START_ANGLE (152 degrees) and records that as baseRotation, which
     * rotatePointer adds its offset to. It then pauses the animator and clears the drawn progress.
     * The animator keeps its old float values until setCurScale sets new ones.
     */
    public void reset() {
        if (pointerView != null) {
            pointerView.setAnimation(null);
            pointerView.setRotation(START_ANGLE);
            baseRotation = pointerView.getRotation();
            startRotation = 0;
        }

        valueAnimator.pause();
        fromValue=0;
        targetValue=0;
        animatedValue=0;
        invalidate();

    }
}
