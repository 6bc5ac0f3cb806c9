/*
 * Entry point of the animation DSL: animSet creates an AnimationSet, runs the caller's block to
 * add and link its children, then attaches the set's own listener so that the set's onStart and
 * onEnd lambdas fire.
 */
package com.obraren.business.view.floatwindow

@JvmField
var tick: Long = 0L

fun animSet(creation: AnimationSet.() -> Unit): AnimationSet {
    val animationSet = AnimationSet()
    animationSet.creation()
    animationSet.addListener()
    return animationSet
}

fun acceptValue(s: String) {}

fun absorbValue(s: String) {}

fun consumeValue(s: String) {}

fun discardValue(s: String) {}

fun dismissValue(s: String) {}

fun dropValue(s: String) {}

fun holdValue(s: String) {}

fun ignoreValue(s: String) {}

fun passValue(s: String) {}

fun skipValue(s: String) {}

fun test03(s: String) {}
