/*
 * Searches a binarized image for PDF417 start and stop patterns and returns each found pair as an
 * eight-point array. detect scans the black matrix and, if that finds nothing, scans a copy
 * rotated 180 degrees. scanFinderPatterns calls findPatternsAt repeatedly, and findPatternsAt runs
 * scanPatternSide for the start pattern and then for the stop pattern. scanPatternSide finds a
 * first matching row with matchRunSequence and tracks it downward; matchRunSequence judges each
 * window of runs with patternVariance.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Finds up to two finder-pattern sides as stacks of matching rows; all returned points are
 * coordinates in the matrix placed in the PDF417DetectorResult.
 */
public final class FinderDetector {

  /**
   * A side spanning fewer rows than this, from first match row to last tracked row, is discarded.
   */
  private static final int MIN_RUN_LENGTH = 10;
  /**
   * Upper bound on patternVariance's mean per-pixel deviation for a window to match.
   */
  private static final float VARIANCE_THRESHOLD = 0.42f;
  private static final int SKIP_ROWS = 5;
  /**
   * Rows skipped between probes when searching for a first match; also the exclusive limit on each
   * edge's drift between tracked rows.
   */
  private static final int ROW_STEP = 5;
  private static final int MAX_WHITE_SKIP = 3;
  /**
   * Largest deviation allowed for any single run, as a fraction of one module's pixel width.
   */
  private static final float SCALE_FACTOR = 0.8f;
  /**
   * Tracking stops at the 27th consecutive failing row.
   */
  private static final int MAX_MISS = 25;
  /**
   * Module widths of the start pattern, with runs alternating and starting on set pixels: 17
   * modules in eight runs.
   */
  private static final int[] TOP_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
  private static final int[] BOTTOM_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};
  /**
   * Side points 0 to 3 (first-row start, first-row end, last-row start, last-row end) go to these
   * slots; the stop-pattern map fills the other four.
   */
  private static final int[] TOP_INDEX_MAP = {0, 4, 1, 5};
  private static final int[] BOTTOM_INDEX_MAP = {6, 2, 7, 3};

  private FinderDetector() {
  }

  /**
   * The returned result holds whichever matrix the points were found in.
   */
  public static PDF417DetectorResult detect(BinaryBitmap output, Map<DecodeHintType,?> map,
                                      boolean multiple) throws NotFoundException {
    BitMatrix outputBlackBitMatrix = output.getBlackMatrix();
    List<ResultPoint[]> findPatternResult = scanFinderPatterns(multiple,outputBlackBitMatrix);
    if (findPatternResult.isEmpty()) {
      outputBlackBitMatrix = outputBlackBitMatrix.clone();
      outputBlackBitMatrix.rotate180();
      findPatternResult = scanFinderPatterns(multiple,outputBlackBitMatrix);
    }
    return new PDF417DetectorResult(outputBlackBitMatrix, findPatternResult);
  }


  private static List<ResultPoint[]> scanFinderPatterns(boolean multiple,BitMatrix image) {
    List<ResultPoint[]> result = new ArrayList<>();
    int y = 0;
    int startX = 0;
    boolean lastRange = false;
    while (y < image.getHeight()) {
      ResultPoint[] points = findPatternsAt(image, y, startX);
      // Neither pattern was found. After a hit, jump below the lowest point found and retry from
      // column 0; if that fresh search also fails, stop.
      if (points[0] == null && points[3] == null) {
        if (!lastRange) {
          break;
        }
        // Nothing more in this row: continue below the lowest pattern found so far
        for (ResultPoint[] foundResult : result) {
          if(foundResult[1] != null){
            y = (int) Math.max(y, foundResult[1].getY());
          }
          if(foundResult[3] != null){
            y = Math.max(y, (int) foundResult[3].getY());
          }
        }
        y += ROW_STEP;
        startX = 0;
        lastRange = false;
        continue;
      }
      result.add(points);
      if (!multiple) {
        break;
      }
      // Continue from the stop pattern's first-row end, or from the start pattern's if no stop
      // pattern was found, so later searches look right of and below this hit.
      if (points[2] != null) {
        startX = (int) points[2].getX();
        y = (int) points[2].getY();
      } else {
        startX = (int) points[4].getX();
        y = (int) points[4].getY();
      }
      lastRange = true;
    }
    return result;
  }

  private static ResultPoint[] findPatternsAt(BitMatrix image, int startY, int startX) {
    int height = image.getHeight();
    int width = image.getWidth();
    ResultPoint[] result = new ResultPoint[8];
    // The stop pattern is sought from the start pattern's first-row end, or from the given
    // position if no start pattern was found.
    copyPoints(result, scanPatternSide(image, height, width, startY, startX, TOP_PATTERN), TOP_INDEX_MAP);
    int x;
    int y;
    if (result[4] != null) {
      x = (int) result[4].getX();
      y = (int) result[4].getY();
    } else {
      x = startX;
      y = startY;
    }
    copyPoints(result, scanPatternSide(image, height, width, y, x, BOTTOM_PATTERN), BOTTOM_INDEX_MAP);
    return result;
  }

  private static void copyPoints(ResultPoint[] resultArray, ResultPoint[] resultPoints, int[] map) {
    for (int i = 0; i < map.length; i++) {
      resultArray[map[i]] = resultPoints[i];
    }
  }

  /**
   * Probes every ROW_STEP-th row, walks up to the highest matching row, then follows the match
   * down row by row. It returns all nulls when no side is found.
   */
  private static ResultPoint[] scanPatternSide(BitMatrix image, int height, int width, int startY,
                                               int startX, int[] pattern) {
    ResultPoint[] result = new ResultPoint[4];
    boolean foundN = false;
    int[] counters = new int[pattern.length];

    for (; startY < height; startY += ROW_STEP) {
      int[] newStartRange = matchRunSequence(image, startX, startY, width, false, pattern, counters);
      if (newStartRange != null) {
        // Walk upwards to the first row that still matches
        while (startY > 0) {
          // The pre-decrement moves up a row; on failure, the increment restores the last matching
          // row.
          int[] previousRange = matchRunSequence(image, startX, --startY, width, false, pattern, counters);
          if (previousRange == null) {
            startY++;
            break;
          }
          newStartRange = previousRange;
        }
        result[0] = new ResultPoint(newStartRange[0], startY);
        result[1] = new ResultPoint(newStartRange[1], startY);
        foundN = true;
        break;
      }
    }

    int y = startY + 1;
    if (foundN) {
      int[] lastRange = {(int) result[0].getX(), (int) result[1].getX()};
      int countMiss = 0;
      for (; y < height; y++) {
        // Each row is scanned from the previous left edge.
        int[] newStartRange = matchRunSequence(image, lastRange[0], y, width, false, pattern, counters);
        if (newStartRange != null && Math.abs(lastRange[0] - newStartRange[0]) < ROW_STEP &&
                Math.abs(lastRange[1] - newStartRange[1]) < ROW_STEP) {
          lastRange = newStartRange;
          countMiss = 0;
        } else {
          if (countMiss > MAX_MISS) {
            break;
          }
          countMiss++;
        }
      }
      // Back up to the last accepted row: a match at 100 followed by misses at 101 to 126 gives
      // countMiss 26; row 127 breaks, and 127 - 27 = 100.
      y -= countMiss + 1;
      result[2] = new ResultPoint(lastRange[0], y);
      result[3] = new ResultPoint(lastRange[1], y);
    }

    // With no match, y - startY is 1, so all points stay null.
    if (y - startY < MIN_RUN_LENGTH) {
      Arrays.fill(result, null);
    }
    return result;
  }

  /**
   * Counts alternating runs from startX, set pixels first when findBlack is false, and keeps the
   * latest pattern.length runs. It returns the start x and end x of the first matching window, or
   * null.
   */
  private static int[] matchRunSequence(BitMatrix image,
                                        int startX,
                                        int startY,
                                        int maxValue,
                                        boolean findBlack,
                                        int[] pattern,
                                        int[] counters) {
    Arrays.fill(counters, 0, counters.length, 0);
    int x = startX;
    int countOfStart = 0;
    while (image.get(x, startY) && x > 0 && countOfStart++ < MAX_WHITE_SKIP) { // Step left over a few set pixels
      x--;
    }
    int patternOffset = 0;
    int startRange = x;
    int y = startY;
    int patternCount = pattern.length;
    for (boolean isWhite = findBlack; x < maxValue; x++) {
      boolean pixel = image.get(x, y);
      if (pixel != isWhite) {
        counters[patternOffset]++;
      } else {
        if (patternOffset == patternCount - 1) {
          if (patternVariance(counters, pattern, SCALE_FACTOR) < VARIANCE_THRESHOLD) {
            int[] result = {startRange,x};
            return result;
          }
          // Drop the oldest set/unset pair so the window slides two runs and each index keeps its
          // run colour.
          startRange += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, patternOffset - 1);
          counters[patternOffset - 1] = 0;
          counters[patternOffset] = 0;
          patternOffset--;
        } else {
          patternOffset++;
        }
        counters[patternOffset] = 1;
        isWhite = !isWhite;
      }
    }
    int[] result = null;
    // A window ending at the row's edge is checked here.
    if (patternOffset == patternCount - 1 &&
            patternVariance(counters, pattern, SCALE_FACTOR) < VARIANCE_THRESHOLD) {
      result = new int[] {startRange, x - 1};
    }

    return result;
  }

  /**
   * Returns the mean absolute deviation per pixel, or infinity. Example: runs {17,2,2,2,2,2,2,5}
   * total 34 over 17 modules, so the unit is 2; both deviations of 1 stay under the 1.6 limit,
   * giving 2/34 ≈ 0.06.
   */
  private static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    if (total < patternLength) {
      return Float.POSITIVE_INFINITY;
    }

    float unitBarWidth = (float) total / (float) patternLength;
    maxIndividualVariance *= unitBarWidth;

    float totalVariance = 0.0f;
    for (int i = 0; i < numCounters; i++) {
      int counter = counters[i];
      float scaledPattern = pattern[i] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }

}
