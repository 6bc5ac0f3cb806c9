/*
 * Draws a circle filled with a sweep gradient that spins about a point at the horizontal middle of
 * the view and at a height the caller chooses. A looping animator rewrites the rotation matrix on
 * every frame and invalidates the view. onDraw then applies that matrix to the paint's shader
 * before filling. setCenterPosition must be called after measurement, because it builds the
 * gradient from the measured width, and it is also what starts the spin.
 */
package com.quavafen.cleaner.virus.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class RadarView : View {
    private var matrix: Matrix = Matrix()
    /**
     * With a single end value, each one-second cycle finishes at 360 degrees.
     */
    private val rotateAnimator: ValueAnimator = ValueAnimator.ofFloat(360F)
    private var centerY = 0F
    private var paint: Paint? = null
    var mShader: Shader? = null

    private var spare: Float = 0F

    private var width = 0
    private var height = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initPaint()
        rotateAnimator.addUpdateListener {
            val rotate = it.animatedValue as Float
            // The pivot matches the gradient centre, so the sweep turns in place instead of
            // orbiting.
            matrix.setRotate(rotate, width / 2F, centerY)
            invalidate()
        }
        with(rotateAnimator) {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1000
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth
        height = measuredHeight
    }

    private fun initPaint() {
        paint = Paint()
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.FILL
    }

    fun setCenterPosition(floatY: Float) {
        this.centerY = floatY
        rotateAnimator.cancel()
        rotateAnimator.start()
        // The gradient runs from colour 0, which is fully transparent, round to the parsed colour.
        // Until this runs, the paint has no shader, so onDraw has nothing to rotate.
        paint?.shader = SweepGradient(width / 2F, floatY, 0, Color.parseColor("#33FFFFFF"))
    }


    override fun onDraw(canvas: Canvas) {
        paint?.shader?.setLocalMatrix(matrix)
        // A radius of 2000 px reaches past ordinary view bounds, so the fill covers the whole
        // view.
        paint?.let { canvas.drawCircle(width / 2F, centerY, 2000F, it) }
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        rotateAnimator.cancel()
        rotateAnimator.removeAllUpdateListeners()
        super.onDetachedFromWindow()
    }
}
