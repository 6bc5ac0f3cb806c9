/*
 * Orders camera preview sizes by how well they fit a target width and height. The closest aspect
 * ratio sorts first. Ties go to the smallest total pixel gap on each side. Ascending sorting
 * therefore puts the best candidate at index 0.
 */
package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

class PreviewSizeComparator implements Comparator<Camera.Size> {

  private final int minSide;
  private final int maxSide;
  private final float aspectRatio;

  /**
   * Orientation is normalised so minSide <= maxSide; a 1080x1920 target gives a ratio of 1080/1920
   * = 0.5625.
   */
  PreviewSizeComparator(int width, int height) {
    if (width < height) {
      minSide = width;
      maxSide = height;
    } else {
      minSide = height;
      maxSide = width;
    }
    aspectRatio = (float) minSide / maxSide;
  }

  @Override
  public int compare(Camera.Size a, Camera.Size b) {
    int aWidth = a.width;
    int aHeight = a.height;
    int bWidth = b.width;
    int bHeight = b.height;

    // Calculate how close each aspect ratio is to the target value.
    float aRatio = (float) aHeight / aWidth;
    float bRatio = (float) bHeight / bWidth;
    float aRatioDistanceFromLandscape = Math.abs(aRatio - aspectRatio);
    float bRatioDistanceFromLandscape = Math.abs(bRatio - aspectRatio);
    int distanceResult = Float.compare(aRatioDistanceFromLandscape, bRatioDistanceFromLandscape);
    if (distanceResult != 0) {
      return distanceResult;
    } else {
      // Break ties by preferring the size closest to the target dimensions
      int sizeDifference = Math.abs(maxSide - aWidth) + Math.abs(minSide - aHeight) - Math.abs(maxSide - bWidth) -
          Math.abs(minSide - bHeight);
      return sizeDifference;
    }
  }
}
