/*
 * Treats the value as animated when the next token opens a JSON object. PathKeyframeParser parses
 * it with the dp scale and ValueParser, and the result is wrapped with the composition.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ValueWrapperParser {
  private ValueWrapperParser() { }

  static ValueWrapper parse(JsonReader reader, com.airbnb.lottie.ud13 composition) throws IOException {
    boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe2 keyframeAnimation = PathKeyframeParser.parse(reader, composition,
        Utils.dpScale(), ValueParser.INSTANCE, animated, false);
    return new ValueWrapper(composition, keyframeAnimation);
  }
}
