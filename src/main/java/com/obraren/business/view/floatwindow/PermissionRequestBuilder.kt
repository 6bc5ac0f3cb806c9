package com.obraren.business.view.floatwindow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder

/**
 * An object-animator step of an [AnimationSet]: animates the named properties of [target]
 * through the values kept for each in [properties].
 */
class PermissionRequestBuilder : AnimationNode() {

    override var animator: Animator = ObjectAnimator()

    private val objectAnimator: ObjectAnimator
        get() = animator as ObjectAnimator

    var target: Any? = null

    val properties = linkedMapOf<String, FloatArray>()

    fun setPropertyValueHolder() {
        objectAnimator.target = target
        objectAnimator.setValues(*properties.map { (name, values) ->
            PropertyValuesHolder.ofFloat(name, *values)
        }.toTypedArray())
    }

    override fun reverse() {
        properties.entries.forEach { it.setValue(it.value.reversedArray()) }
        setPropertyValueHolder()
    }

    override fun toBeginning() {
        objectAnimator.currentPlayTime = 0L
    }
}
