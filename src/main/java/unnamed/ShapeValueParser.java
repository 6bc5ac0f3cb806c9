/*
 * Reads colors, points and floats from a Lottie JsonReader. A point may be an object with x and y,
 * an array [x, y, ...], or bare numbers inside an array the caller has already opened. parsePoint
 * chooses among these by peeking at the next token, and every variant multiplies both coordinates
 * by scale. Trailing extra values are skipped, so longer arrays still parse.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeValueParser {
  private static final JsonReader.Options xyNames = JsonReader.Options.of("x", "y");

  private ShapeValueParser() {
  }

  /**
   * Each channel in 0..1 is scaled to 0..255 and truncated, e.g. 0.5 gives 127; alpha is always
   * 255.
   */
  @ColorInt static int parseColor(JsonReader reader) throws IOException {
    reader.beginArray();
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      // Skip any values beyond r, g and b.
      reader.skipValue();
    }
    reader.endArray();

    return Color.argb(255, r, g, b);
  }

  static List<PointF> parsePointList(
      JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.beginArray();
    // The inner array is opened here, so parsePoint sees its contents, e.g. [1, 2] reaches
    // parseNumberPoint; the loop ends at the first token that is not an array.
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();
    return points;
  }

  static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.peek()) {
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case NUMBER:
        return parseNumberPoint(reader, scale);
      default:
        throw new IllegalArgumentException(
            "Unknown point starts with " + reader.peek());
    }
  }

  /**
   * Relies on the caller to open and close the enclosing array; hasNext stops at that array's end.
   */
  private static PointF parseNumberPoint(JsonReader reader, float scale)
      throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    // E.g. x 10 and y 20 with scale 2 give (20, 40).
    return new PointF(x * scale, y* scale);
  }

  private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();
    return new PointF(x * scale, y * scale);
  }

  /**
   * A missing x or y stays 0, a repeated key keeps its last value, and unknown names are skipped
   * along with their values.
   */
  private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    float x = 0;
    float y = 0;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(xyNames)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new PointF(x * scale, y * scale);
  }

  /**
   * Accepts a number, or an array whose first element is used, e.g. [3.5, 9] gives 3.5; any other
   * token throws.
   */
  static float parseFloat(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NUMBER:
        return (float) reader.nextDouble();
      case BEGIN_ARRAY:
        reader.beginArray();
        float number = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return number;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + reader.peek());
    }
  }
}
