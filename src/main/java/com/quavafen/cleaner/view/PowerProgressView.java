/*
 * Round progress gauge that draws a liquid fill inside a circle, with its level set by progress
 * and its surface made of two moving waves. The percentage is drawn as text in the middle.
 * setProgress stores the value, builds the text, picks one of three color palettes and starts a
 * looping ValueAnimator. On each frame the animator writes waveOffset and requests a redraw, and
 * onDraw rebuilds the wave paths from progress and that offset. The animator is cancelled when the
 * view is detached and resumed when it is attached again, but only once setProgress has created
 * it.
 */
package com.quavafen.cleaner.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.utils.PxUtils;

public class PowerProgressView extends View {

    private static final String TAG = "PowerProgressView";
    private int accentColor;
    private int gradientStartColor;
    private int gradientEndColor;
    private Paint circlePaint;
    private Paint gradientPaint;
    /**
     * Read as a fraction: 0 or less draws no waves, and 1 puts the wave baseline at the top edge.
     */
    private float progress;
    private Paint textPaint;
    private String percentText;
    private int textColor;
    private Bitmap bitmap;
    private Canvas cachedCanvas;
    private float textSize;
    private int amplitude;
    private int waveWidth;
    private Path wavePath;
    private ValueAnimator waveAnimator;
    /**
     * Horizontal shift of both waves in pixels, running from 0 to 2 * waveWidth as the animator
     * advances.
     */
    private float waveOffset;
    private int spareValue;
    private int waveCount;
    private int spareCount;
    private LinearGradient gradient;
    private Path clipPath;
    private Typeface typeface;

    public PowerProgressView(Context context) {
        this(context, null);
    }

    public PowerProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        circlePaint = new Paint();
        gradientPaint = new Paint();
        textPaint = new Paint();
        wavePath = new Path();
        clipPath = new Path();
        accentColor = Color.parseColor("#0074FF");

        gradientStartColor = Color.parseColor("#FAD961");
        gradientEndColor = Color.parseColor("#F76B1C");
        textColor = Color.parseColor("#FDA74F");
        typeface = Typeface.DEFAULT_BOLD;
        // Converted from dp to pixels once. waveWidth is the length of half a wave period, so a
        // full period is 2 * waveWidth.
        textSize = PxUtils.dip2px(22.0f);
        amplitude = PxUtils.dip2px(30.0f);
        waveWidth = PxUtils.dip2px(60.0f);
    }

    private void setupCirclePaint() {
        circlePaint.reset();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#ffffff"));
    }

    private void setupGradientPaint() {
        gradientPaint.reset();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        // Rebuilt on every draw from the measured width, giving a horizontal gradient across the
        // whole view.
        gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);
    }

    private void setupTextPaint() {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawWaves(canvas);
        // Drawn after the waves so the text sits on top of the fill.
        drawPercentText(canvas);
    }

    private void drawCircleBackground(Canvas canvas) {
        setupCirclePaint();
        float paintRadius = getWidth() / 2f;
        float circleY = getHeight() / 2f;

        canvas.drawCircle(paintRadius, circleY, paintRadius, circlePaint);
    }

    private void drawWaves(Canvas canvas) {
        if (progress <= 0) {
            return;
        }

        setupGradientPaint();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float paintRadius = viewWidth / 2f;
        float circleY = viewHeight / 2f;
        // The fill rises from the bottom, e.g. progress 0.25 on a 200 px tall view puts the
        // baseline at y = 150.
        float baseHeight = (1 - progress) * viewHeight;


        clipPath.reset();
        clipPath.addCircle(paintRadius, circleY, paintRadius, Path.Direction.CW);
        clipPath.close();

        wavePath.reset();
        // Starting one full period left of x = 0 means a rightward shift of up to one period still
        // leaves the left edge covered.
        wavePath.moveTo(-2 * waveWidth + waveOffset, baseHeight);
        // The waves flatten as the fill rises, e.g. progress 0.75 gives a quarter of the full
        // amplitude, and progress 1 gives a flat surface.
        float curAmplitude = (1 - progress) * amplitude;
        // Each loop adds one full period, e.g. a 300 px width with 60 px waveWidth gives ceil(2.5)
        // + 1 = 4 periods = 480 px, from -120 + offset, which still reaches past 300 at any
        // offset.
        waveCount = (int) Math.ceil(viewWidth / waveWidth / 2) + 1;
        for (int i = 0; i < waveCount; i++) {
            wavePath.rQuadTo(waveWidth / 2, curAmplitude, waveWidth, 0);
            wavePath.rQuadTo(waveWidth / 2, -curAmplitude, waveWidth, 0);
        }
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();

        // INTERSECT leaves clipPath as the circle cut down to the area under the wave, and that
        // shape is then filled directly.
        clipPath.op(wavePath, Path.Op.INTERSECT);
        // Integer arithmetic gives an alpha of 170.
        gradientPaint.setAlpha(255 * 2 / 3);
        canvas.drawPath(clipPath, gradientPaint);

        // The op call overwrote clipPath, so the circle is built again for the second layer, which
        // is the first wave with its phase flipped and drawn fainter at alpha 96.
        clipPath.reset();
        clipPath.addCircle(paintRadius, circleY, paintRadius, Path.Direction.CW);
        clipPath.close();
        wavePath.reset();
        wavePath.moveTo(-2 * waveWidth + waveOffset, baseHeight);

        for (int i = 0; i < waveCount; i++) {
            wavePath.rQuadTo(waveWidth / 2, -curAmplitude, waveWidth, 0);
            wavePath.rQuadTo(waveWidth / 2, curAmplitude, waveWidth, 0);
        }
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();
        clipPath.op(wavePath, Path.Op.INTERSECT);
        gradientPaint.setAlpha(96);
        canvas.drawPath(clipPath, gradientPaint);
    }

    private void drawPercentText(Canvas canvas) {
        if (TextUtils.isEmpty(percentText)) {
            return;
        }
        setupTextPaint();

        float textWidth = textPaint.measureText(percentText);

        // Centers the text horizontally using its measured width.
        float startPadding = (getMeasuredWidth() - textWidth) / 2;
        // ascent is negative, so this shifts the baseline down by half the text height, e.g.
        // ascent -20 and descent 6 move it 7 px below the center.
        float base = canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(percentText, startPadding, base, textPaint);
    }

    public void setProgress(float progress) {
        // Setting the same value again does no work and does not restart the animator.
        if (this.progress == progress) {
            return ;
        }
        this.progress = progress;
        // The cast truncates, e.g. 0.756 gives 75, which is then followed by a fixed suffix
        // character.
        this.percentText = (int)(progress * 100) + "分";

        // Three bands: above 0.6, from 0.2 to 0.6 inclusive (so exactly 0.6 falls here), and
        // everything else, including 0 and negative values.
        if (progress > 0.6) {
            accentColor = Color.parseColor("#85F1A8");
            gradientStartColor = Color.parseColor("#B6F599");
            gradientEndColor = Color.parseColor("#22D733");
            textColor = Color.parseColor("#22D733");
        } else if (progress <= 0.6 && progress >= 0.2) {
            accentColor = Color.parseColor("#FBBE65");
            gradientStartColor = Color.parseColor("#FCE18B");
            gradientEndColor = Color.parseColor("#FDA74F");
            textColor = Color.parseColor("#FCA64D");
        } else {
            accentColor = Color.parseColor("#FC8969");
            gradientStartColor = Color.parseColor("#F07C4F");
            gradientEndColor = Color.parseColor("#F07C4F");
            textColor = Color.parseColor("#F57F5C");
        }
        startAnimation();
    }

    /**
     * Only swaps the gradient colors, which show on the next draw. A later setProgress call
     * replaces them.
     */
    public void setPoint(int point) {
        if (point >= 60) {
            gradientStartColor = Color.parseColor("#6BDBF0");
            gradientEndColor = Color.parseColor("#2CD4A3");
        } else {
            gradientStartColor = Color.parseColor("#FAD961");
            gradientEndColor = Color.parseColor("#F76B1C");
        }
    }

    private void startAnimation() {
        if (waveAnimator == null) {
            // Created only once, on the first setProgress. The range is exactly one wave period
            // and the interpolation is linear, so the jump back to 0 on each restart shows the
            // same wave shape, and each period takes 1500 ms.
            waveAnimator = ValueAnimator.ofFloat(0, waveWidth * 2);
            waveAnimator.setDuration(1500);
            waveAnimator.setInterpolator(new LinearInterpolator());
            waveAnimator.setRepeatMode(ValueAnimator.RESTART);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.addUpdateListener(this::onWaveUpdate);
        }

        waveAnimator.start();
    }

    private void onWaveUpdate(ValueAnimator animator) {
        this.waveOffset = (float)animator.getAnimatedValue();
        // postInvalidate is used because it can request a redraw from any thread.
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the wave loop after reattachment, but only if setProgress has already created
        // the animator.
        if (waveAnimator != null && !waveAnimator.isStarted()) {
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            // Stops the per-frame redraw requests while the view is not in a window.
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
