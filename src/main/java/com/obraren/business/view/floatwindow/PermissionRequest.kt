package com.obraren.business.view.floatwindow

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * A value-animator step of an [AnimationSet]: animates between [values] and hands each frame's
 * value to [action].
 */
class PermissionRequest : AnimationNode() {

    override var animator: Animator = ValueAnimator()

    private val valueAnimator: ValueAnimator
        get() = animator as ValueAnimator

    var values: FloatArray? = null
        set(value) {
            field = value
            value?.let { valueAnimator.setFloatValues(*it) }
        }

    var action: ((Any) -> Unit)? = null
        set(value) {
            field = value
            valueAnimator.removeAllUpdateListeners()
            value?.let { act -> valueAnimator.addUpdateListener { act(it.animatedValue) } }
        }

    override fun reverse() {
        values = values?.reversedArray()
    }

    override fun toBeginning() {
        valueAnimator.currentPlayTime = 0L
    }
}
