/*
 * Drives an animation with no keyframes: the superclass gets an empty keyframe list, and every
 * value comes from the value callback. The callback receives staticValue as both start and end,
 * plus the current progress. setProgress only stores the progress, and listeners are notified only
 * when a callback is set.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * Animation without keyframes whose value always comes from its value callback, called with a
 * fixed static value.
 */
public class StaticKeyframeAnimation<K, A> extends Animation2<K, A> {
  private final Keyframe4<A> valueCallbackHolder = new Keyframe4<>();
  private final A staticValue;

  public StaticKeyframeAnimation(AnimatableValue<A> valueCallback) {
    this(valueCallback, null);
  }

  public StaticKeyframeAnimation(AnimatableValue<A> valueCallback, @Nullable A staticValue) {
    super(Collections.<Keyframe2<K>>emptyList());
    setValueCallback(valueCallback);
    this.staticValue = staticValue;
  }

  @Override public void setProgress(float progress2) {
    this.progress = progress2;
  }

  @Override public void notifyListeners() {
    if (valueCallback == null) {
      return;
    }
    super.notifyListeners();
  }

  @Override public A getValue() {
    // Frame numbers are passed as 0, and the same progress fills all three progress arguments.
    return valueCallback.getValueInternal(0, 0, staticValue, staticValue, getProgress(), getProgress(),
        getProgress());
  }

  @Override A getValue(Keyframe2<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  @Override float getMaxProgress() {
    return 1f;
  }
}
