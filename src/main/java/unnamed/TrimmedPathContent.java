/*
 * Turns an animated Lottie shape into a cached android Path. Each animation update marks the cache
 * stale and invalidates the drawable, and getPath rebuilds the path lazily: it copies the current
 * animated path, sets even-odd fill, and applies the simultaneous trim paths collected in
 * setContents. A hidden shape yields an empty path that is still cached.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class TrimmedPathContent implements Animation2.UpdateListener, PathProvider {
  private final Path path = new Path();
  private final String name;
  private final boolean hidden;
  private final LottieDrawable drawable;
  private final Animation2<?, Path> shapePathAnimation;

  /**
   * Holds the simultaneous trims found in setContents; they are applied on every rebuild.
   */
  private TrimPathApplier trimPaths = new TrimPathApplier();

  /**
   * Cache flag: false makes the next getPath call rebuild the path.
   */
  private boolean pathValid;

  public TrimmedPathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shape) {
    name = shape.getName();
    hidden = shape.isHidden();
    drawable = lottieDrawable;
    shapePathAnimation = shape.getShapePath().createAnimation();
    layer.addAnimation(shapePathAnimation);
    shapePathAnimation.addUpdateListener(this);
  }

  @Override public void onValueChanged() {
    markDirty();
  }

  private void markDirty() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      ContentNode content = contentsBefore.get(i);
      if (content instanceof PathContent) {
        PathContent pathContent = (PathContent) content;
        if (pathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          // Piggy back on this reference.
          trimPaths.addContent( pathContent);
          // Registers this object as a listener on the trim too, so changes to the trim also mark
          // the path stale.
          pathContent.setListener(this);
        }
      }
    }
  }

  @Override public Path getPath() {
    if (pathValid) {
      return path;
    }
    // Reset comes before the hidden check, so a hidden shape caches an empty path and not a stale
    // one.
    path.reset();

    if (hidden) {
      pathValid = true;
      return path;
    }

    Path path = shapePathAnimation.getValue();
    this.path.set(path);
    this.path.setFillType(Path.FillType.EVEN_ODD);

    trimPaths.apply(this.path);

    pathValid = true;

    return this.path;
  }

  @Override public String getName() {
    return name;
  }
}
