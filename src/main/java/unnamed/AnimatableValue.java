/*
 * Wraps a value that an attached keyframe animation reads per frame. getValueInternal passes the
 * frame data through keyframeSet.set to getValue, which returns the stored value unless a subclass
 * overrides it to compute one. setValue stores a fixed value and notifies the animation's
 * listeners.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class AnimatableValue<T> {
    @Nullable
    private KeyframeAnimation<?, ?> animation;
    private final FrameInfo<T> keyframeSet = new FrameInfo<>();
    @Nullable
    protected T value = null;

    public AnimatableValue() {
    }

    public AnimatableValue(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T getValue(FrameInfo<T> keyframeManager) {
        return value;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
        // No listeners are notified until setAnimation has attached an animation; before that,
        // setValue only stores the value.
        if (this.animation != null) {
            this.animation.notifyListeners();
        }

    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float endProgress, float linearCurrentKeyframeProgress) {
        return this.getValue(this.keyframeSet.set(startFrame, endFrame, startValue, endValue, startProgress, endProgress, linearCurrentKeyframeProgress));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setAnimation(@Nullable KeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }
}
