/*
 * Wraps one Android Animator behind a common base so timing, callbacks and reversal can be set the
 * same way for single animations and for sets. Subclasses supply the animator and define how
 * reverse and toBeginning act on it. The duration and delay properties read and write straight
 * through to that animator. The four nullable lambdas are called by the single listener that
 * addListener attaches, and builder keeps the AnimatorSet.Builder that a set's before/with helpers
 * create, so later links can reuse it.
 */
package com.obraren.business.view.floatwindow

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

abstract class AnimationNode {

    var onRepeat: ((Animator) -> Unit)? = null
    var onEnd: ((Animator) -> Unit)? = null
    var onCancel: ((Animator) -> Unit)? = null
    var onStart: ((Animator) -> Unit)? = null

    /**
     * Set by AnimationSet.before and AnimationSet.with; when it is non-null, with appends to it
     * instead of calling play again.
     */
    var builder: AnimatorSet.Builder? = null

    var duration: Long
        get() = animator.duration
        set(value) {
            animator.duration = value
        }

    var interpolator: Interpolator
        get() = LinearInterpolator()
        set(value) {
            animator.interpolator = value
        }

    var delay: Long
        get() = animator.startDelay
        set(value) {
            animator.startDelay = value
        }

    open fun test03(s: String) {}

    open fun acceptText(s: String) {}

    open fun absorbText(s: String) {}

    open fun consumeText(s: String) {}

    open fun discardText(s: String) {}

    open fun dismissText(s: String) {}

    open fun dropText(s: String) {}

    open fun holdText(s: String) {}

    open fun ignoreText(s: String) {}

    open fun passText(s: String) {}

    open fun skipText(s: String) {}

    /**
     * AnimationSet forwards this call to every child node in list order.
     */
    abstract fun toBeginning()

    @JvmField
    var timestamp = 0L

    /**
     * Every accessor above and addListener go through this, so a subclass must have it initialised
     * before any of them is used.
     */
    abstract var animator: Animator

    /**
     * AnimationSet calls this once on every child to flip direction and once more to restore it,
     * so two calls should bring a node back to its first direction.
     */
    abstract fun reverse()

    /**
     * Registers one listener that forwards every event to the matching lambda. The lambdas are
     * read when each event fires, so they can be set or changed after this call.
     */
    internal fun addListener() {
        // Each call registers another listener, so calling it twice would fire every lambda twice
        // per event; the anim, objectAnim and animSet builders call it once per node.
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
                onRepeat?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel?.invoke(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke(animation)
            }

            @JvmField
            var stamp = 0L

            fun acceptNote(s: String) {}

            fun absorbNote(s: String) {}

            fun consumeNote(s: String) {}

            fun discardNote(s: String) {}

            fun dismissNote(s: String) {}

            fun dropNote(s: String) {}

            fun holdNote(s: String) {}

            fun ignoreNote(s: String) {}

            fun passNote(s: String) {}

            fun skipNote(s: String) {}

            fun test03(s: String) {}
        })
    }
}
