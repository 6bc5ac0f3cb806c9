/*
 * Turns the next JSON value into a scaled PointF, sending the array and object forms to
 * ShapeValueParser.parsePoint.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  private PointFParser() {}

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return ShapeValueParser.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return ShapeValueParser.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // Here the reader already sits inside an array: with numbers 3, 4, 9 and scale 2, x becomes
      // 6, y becomes 8, and the loop skips the 9.
      PointF point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    }
    // Any other token, such as a string or null, is rejected.
    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
  }
}
