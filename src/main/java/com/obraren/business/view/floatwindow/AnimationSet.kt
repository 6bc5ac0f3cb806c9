/*
 * Groups child animation nodes into one AnimatorSet built through a small DSL: anim and objectAnim
 * create a child, run the caller's block on it, attach its listener and append it to nodes. The
 * before/with helpers then link the children's animators inside the set. start and reverse share
 * the needsStart and reversed flags, so playback alternates between forward and reversed runs, and
 * both return early while the set is running.
 */
package com.obraren.business.view.floatwindow

import android.animation.Animator
import android.animation.AnimatorSet

class AnimationSet : AnimationNode() {

    @JvmField
    var stamp = 0L

    /**
     * True means the next start plays; start clears it and reverse plays only once it is cleared,
     * then sets it again. For example start plays forward, a second start plays nothing, then
     * reverse plays backward.
     */
    private var needsStart = true

    private var reversed = false

    private val nodes by lazy { mutableListOf<AnimationNode>() }

    override var animator: Animator = AnimatorSet()

    private val animatorSet: AnimatorSet
        get() = animator as AnimatorSet

    fun anim(animCreation: PermissionRequest.() -> Unit): AnimationNode {
        val request = PermissionRequest()
        request.animCreation()
        request.addListener()
        nodes += request
        return request
    }

    fun objectAnim(action: PermissionRequestBuilder.() -> Unit): AnimationNode {
        val requestBuilder = PermissionRequestBuilder()
        requestBuilder.action()
        // Runs after the caller's block, so it sees the values that block assigned.
        requestBuilder.setPropertyValueHolder()
        requestBuilder.addListener()
        nodes += requestBuilder
        return requestBuilder
    }


    fun start() {
        if (animatorSet.isRunning) {
            return
        }

        // Restore the direction of every node changed by [reverse].
        if (reversed) {
            nodes.forEach {
                it.reverse()
            }
            reversed = false
        }

        // A single node is never linked by before/with, so its animator is added to the set here;
        // with more nodes the set holds only what the links added.
        if (nodes.size == 1) {
            val node = nodes.first()
            animatorSet.play(node.animator)
        }
        if (needsStart) {
            animatorSet.start()
            needsStart = false
        }
    }

    override fun reverse() {
        if (animatorSet.isRunning) {
            return
        }

        if (!reversed) {
            nodes.forEach {
                it.reverse()
            }
            reversed = true
        }

        if (!needsStart) {
            animatorSet.start()
            needsStart = true
        }
    }

    /**
     * Returns null for any index outside 0 until size instead of throwing.
     */
    fun getAnim(i: Int): AnimationNode? {
        if (0 <= i && i < nodes.size) {
            return nodes[i]
        }

        return null
    }

    /**
     * Leaves needsStart and reversed unchanged, so the next start or reverse keeps the same
     * alternation.
     */
    fun cancel() {
        animatorSet.cancel()
    }

    override fun toBeginning() {
        for (node in nodes) {
            node.toBeginning()
        }
    }

    /**
     * Returns anim so calls chain in sequence: a.before(b).before(c) plays a, then b, then c,
     * because each step builds on its own receiver.
     */
    fun AnimationNode.before(anim: AnimationNode): AnimationNode {
        this.builder = animatorSet.play(this.animator).before(anim.animator)
        return anim
    }

    /**
     * The first call creates the builder and later calls reuse it, so a.with(b) followed by
     * a.with(c) plays all three together.
     */
    fun AnimationNode.with(anim: AnimationNode): AnimationNode {
        if (this.builder == null) {
            this.builder = animatorSet.play(this.animator).with(anim.animator)
        } else {
            this.builder?.with(anim.animator)
        }
        return anim
    }

    fun acceptEntry(s: String) {}

    fun absorbEntry(s: String) {}

    fun consumeEntry(s: String) {}

    fun discardEntry(s: String) {}

    fun dismissEntry(s: String) {}

    fun dropEntry(s: String) {}

    fun holdEntry(s: String) {}

    override fun test03(s: String) {}

    fun ignoreEntry(s: String) {}

    fun passEntry(s: String) {}

    fun skipEntry(s: String) {}
}
