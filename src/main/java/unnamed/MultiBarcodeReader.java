/*
 * Finds several barcodes in one image. It decodes once, then decodes again on the strips of the
 * image left of, above, right of and below the barcode just found, recursing up to four levels.
 * Results are deduplicated by text. Their points are shifted back to full-image coordinates using
 * crop offsets carried down the recursion. decodeMultiple starts at offset 0,0 and depth 0 and
 * throws NotFoundException when nothing decodes.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.multi.MultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiBarcodeReader implements MultipleBarcodeReader {
  /**
   * Depths 0 through 4 are decoded, which gives at most five nested levels.
   */
  private static final int MAX_DEPTH = 4;
  /**
   * A strip of this many pixels or fewer beside the barcode is not searched.
   */
  private static final int MIN_DIMENSION = 100;
  static final Result[] EMPTY_RESULTS = new Result[0];
  private final Reader reader;

  public MultiBarcodeReader(Reader reader) {
    this.reader = reader;
  }

  // Decodes the image, then retries on the regions left, above, right of and below the found barcode.
  private void decodeRecursive(BinaryBitmap image, Map<DecodeHintType, ?> hints, List<Result> results, int xOffset, int yOffset, int depth) {
    if(depth <= MAX_DEPTH) {
      Result result;
      try {
        // A decode failure ends only this branch; sibling strips are still tried.
        result = this.reader.decode(image, hints);
      } catch (ReaderException e) {
        return;
      }

      boolean alreadyFound = false;
      Iterator<Result> iterator = results.iterator();

      while(true) {
        if(!iterator.hasNext()) {
          break;
        }

        // Barcodes with equal text count as one, and only the first is kept. Recursion still
        // continues around the later one.
        if(iterator.next().getText().equals(result.getText())) {
          alreadyFound = true;
          break;
        }
      }

      if(!alreadyFound) {
        results.add(translateResultPoints(result, xOffset, yOffset));
      }

      ResultPoint[] resultPoints = result.getResultPoints();
      if(resultPoints != null && resultPoints.length != 0) {
        int width = image.getWidth();
        int height = image.getHeight();
        // The bounds start inverted, with min at the image size and max at 0, so the first
        // non-null point sets them all.
        float minX = width;
        float maxY;
        float maxX = maxY = 0.0F;
        float minY = height;

        for(int i = 0, count = resultPoints.length; i < count; ++i) {
          ResultPoint point = resultPoints[i];
          if(point != null) {
            float x = point.getX();
            float y = point.getY();
            if(x < minX) {
              minX = x;
            }

            if(y < minY) {
              minY = y;
            }

            if(x > maxX) {
              maxX = x;
            }

            if(y > maxY) {
              maxY = y;
            }
          }
        }

        int cropEdge;
        // Example: points spanning x 150 to 300 in a 600-wide image give a left strip 0..150, and
        // a right strip starting at 300 with width 300 and offset 300.
        if(minX > MIN_DIMENSION) {
          cropEdge = (int)minX;
          this.decodeRecursive(image.crop(0, 0, cropEdge, height), hints, results, xOffset, yOffset, depth + 1);
        }

        if(minY > MIN_DIMENSION) {
          cropEdge = (int)minY;
          this.decodeRecursive(image.crop(0, 0, width, cropEdge), hints, results, xOffset, yOffset, depth + 1);
        }

        if(maxX < width - MIN_DIMENSION) {
          cropEdge = (int)maxX;
          // The right strip starts at maxX, so its local x 0 is the global xOffset + maxX. Passing
          // that offset keeps the translated points correct.
          this.decodeRecursive(image.crop(cropEdge, 0, width - cropEdge, height), hints, results, xOffset + cropEdge, yOffset, depth + 1);
        }

        if(maxY < height - MIN_DIMENSION) {
          cropEdge = (int)maxY;
          this.decodeRecursive(image.crop(0, cropEdge, width, height - cropEdge), hints, results, xOffset, yOffset + cropEdge, depth + 1);
        }

      }
    }
  }

  private static Result translateResultPoints(Result result, int xOffset, int yOffset) {
    ResultPoint[] oldPoints = result.getResultPoints();
    if(oldPoints == null) {
      return result;
    } else {
      // Null points stay null in the copy. The new Result keeps the text, bytes, format, timestamp
      // and metadata.
      ResultPoint[] newPoints = new ResultPoint[oldPoints.length];

      for(int i = 0; i < oldPoints.length; ++i) {
        ResultPoint oldPoint = oldPoints[i];
        if(oldPoint != null) {
          newPoints[i] = new ResultPoint(oldPoint.getX() + xOffset, oldPoint.getY() + yOffset);
        }
      }

      Result newResult = new Result(result.getText(), result.getRawBytes(), result.getNumBits(), newPoints, result.getBarcodeFormat(), result.getTimestamp());
      newResult.putAllMetadata(result.getResultMetadata());
      return newResult;
    }
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
    return this.decodeMultiple(image, null);
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
    List<Result> results = new ArrayList<>();
    this.decodeRecursive(image, hints, results, 0, 0, 0);
    if(results.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    } else {
      return results.toArray(EMPTY_RESULTS);
    }
  }
}
