/*
 * Finds and decodes an Aztec symbol in a binary image, using up to two detection passes on one
 * AztecDetector built from the image's black matrix. The first pass calls detect(false). The
 * second pass calls detect(true) and runs only when the first leaves no decoded result. Each pass
 * hands the detector result to Decoder_2. The corner points from the latest detection go to an
 * optional callback hint and into the Result, along with the text, raw bytes and bit count. Byte
 * segments and the error-correction level are added as metadata only when the decoder supplies
 * them.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.decoder.Decoder_2;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return a String representing the content encoded by the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    // Passing null hints means no result-point callback is looked up.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points = null;
    // First-pass failures are kept so that, if the second pass also fails, the caller sees the
    // first pass's exception rather than the retry's.
    FormatException format = null;
    NotFoundException notFound = null;
    AztecDetector detector = new AztecDetector(image.getBlackMatrix());
    try {
      AztecDetectorResult rawDecoderResult = detector.detect(false);
      points = rawDecoderResult.getPoints();
      decoderResult = new Decoder_2().decode(rawDecoderResult);
    } catch (NotFoundException e) {
      notFound = e;
      decoderResult = null;
    } catch (FormatException e) {
      format = e;
      decoderResult = null;
    }

    if (decoderResult == null) {
      try {
        AztecDetectorResult rawDecoderResult = detector.detect(true);
        points = rawDecoderResult.getPoints();
        decoderResult = new Decoder_2().decode(rawDecoderResult);
      } catch (NotFoundException | FormatException e) {
        // Precedence is a first-pass not-found, then a first-pass format error, then the retry's
        // own exception. For example, if the first pass is not found and the retry hits a format
        // error, a NotFoundException is thrown.
        if (notFound != null) {
          throw notFound;
        }
        if (format != null) {
          throw format;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points holds the array from the pass that produced decoderResult, because the second
        // pass overwrites it before decoding.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }


    Result result = new Result(decoderResult.getText(),
        decoderResult.getRawBytes(),
        decoderResult.getNumBits(),
        points,
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

}
