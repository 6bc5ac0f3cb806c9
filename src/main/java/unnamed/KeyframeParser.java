/*
 * Reads a Lottie JSON value into keyframes. parse turns an array into a keyframe list whose end
 * frames are then filled in. It wraps any other value as one static Keyframe2. parsePosition reads
 * a position object. It prefers a "k" keyframe list and otherwise builds a SplitPointValue from
 * separate "x" and "y" float animations.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {

  public static KeyframeList parse(JsonReader reader, com.airbnb.lottie.ud13 composition) throws IOException {
    List keyframes = new ArrayList<>();
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        // Each array element is one keyframe; end frames are set only after all of them are read.
        keyframes.add(ValueWrapperParser.parse(reader, composition));
      }
      reader.endArray();
      KeyframeUtils.setEndFrames(keyframes);
    } else {
      // A non-array value is a single unanimated shape value scaled by the device density factor.
      keyframes.add(new Keyframe2(ShapeValueParser.parse(reader, PathTrimHelper.dpScale())));
    }

    return new KeyframeList(keyframes);
  }

  /**
   * Index 0 is "k", 1 is "x" and 2 is "y", matching the switch cases below.
   */
  private static final JsonReader.Options propertyNames = JsonReader.Options.of("k", "x", "y");

  private KeyframeParser() {
  }

  static AnimatablePointValue<PointF, PointF> parsePosition(
      JsonReader reader, com.airbnb.lottie.ud13 composition) throws IOException {
    KeyframeList animationKeyframes = null;

    FloatKeyframeAnimation xAnimation = null;
    FloatKeyframeAnimation yAnimation = null;
    boolean hasExpression = false;

    reader.beginObject();
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      switch (reader.selectName(propertyNames)) {
        case 0:
          animationKeyframes = KeyframeParser.parse(reader, composition);
          break;

        case 1:
          // A string here is an expression: it is skipped and only raises a warning.
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpression = true;
          } else {
            xAnimation = FloatValueParsers.parseFloat(reader, composition);
          }
          break;

        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpression = true;
          } else {
            yAnimation = FloatValueParsers.parseFloat(reader, composition);
          }
          break;
        default:
          // Unknown names and their values are skipped so the reader stays on the next property.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hasExpression) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // "k" wins: if it is present, any parsed "x" or "y" animations are discarded.
    if (animationKeyframes != null) {
      return animationKeyframes;
    } else {
      // Either axis is null when its key was missing or held an expression.
      return new SplitPointValue(xAnimation, yAnimation);
    }
  }
}
