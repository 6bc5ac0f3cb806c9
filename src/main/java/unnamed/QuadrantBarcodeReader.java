package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * This class attempts to decode a barcode from an image, not by scanning the whole image,
 * but by scanning subsets of the image.
 * 代表能够从指定的在整个图像中找出条码图像的部分，以解码的一个类
 *
 */
public final class QuadrantBarcodeReader implements Reader {

  //实现Reader的二维码解码类
  private final Reader delegate;

  /**
   * All decoding is handed to this reader. This class only picks the regions and maps the result
   * points back.
   */
  public QuadrantBarcodeReader(Reader delegate) {
    this.delegate = delegate;
  }

  /**
   * 解码由图像中的单一条码
   * @param image The pixel data to decode
   * @return The decoded results
   * @throws NotFoundException Any errors which occurred
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }
  /**
   * 解码由图像中的单一条码
   * @param image The pixel data to decode
   * @param hints The hints to use
   * @return The decoded results
   * @throws NotFoundException Any errors which occurred
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    // Integer halving drops the last column or row on odd sizes. For example, width 101 gives
    // halfWidth 50, so the quadrants cover x 0..99 only.
    int width = image.getWidth();
    int height = image.getHeight();
    int halfWidth = width / 2;
    int halfHeight = height / 2;

    // Order is top-left, top-right, bottom-left, bottom-right, then center, and the first hit
    // wins. Only NotFoundException moves on to the next region. A ChecksumException or
    // FormatException from any region ends the search at once.
    try {
      return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
    } catch (NotFoundException re) {
      // continue
    }

    try {
      Result result = delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
      // The points come back in crop coordinates, and adding the crop origin turns them into
      // full-image coordinates.
      offsetResultPoints(result, halfWidth, 0);
      return result;
    } catch (NotFoundException re) {
      // continue
    }

    try {
      Result result = delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
      offsetResultPoints(result, 0, halfHeight);
      return result;
    } catch (NotFoundException re) {
      // continue
    }

    try {
      Result result = delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
      offsetResultPoints(result, halfWidth, halfHeight);
      return result;
    } catch (NotFoundException re) {
      // continue
    }

    // The center crop is half size at quarter offsets. For example, 400x300 gives a 200x150 crop
    // starting at (100,75). A miss here throws to the caller.
    int quarterWidth = halfWidth / 2;
    int quarterHeight = halfHeight / 2;
    BinaryBitmap center = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
    Result result = delegate.decode(center, hints);
    offsetResultPoints(result, quarterWidth, quarterHeight);
    return result;
  }

  @Override
  public void reset() {
    delegate.reset();
  }

  /**
   * Entries are replaced in the array that getResultPoints returns, because ResultPoint has no
   * setters. Null entries are left as they are.
   */
  private static void offsetResultPoints(Result result, int xOffset, int yOffset) {
    ResultPoint[] points = result.getResultPoints();
    if (points != null) {
      for (int i = 0; i < points.length; i++) {
        ResultPoint point = points[i];
        if (point != null) {
          points[i] = new ResultPoint(point.getX() + xOffset, point.getY() + yOffset);
        }
      }
    }
  }

}
