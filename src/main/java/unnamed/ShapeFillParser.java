/*
 * Reads one shape-fill object from a Lottie composition's JSON into a ShapeFill. Keys are matched
 * by their position in NAMES, and unknown keys are skipped. The caller must have opened the
 * object, since only hasNext is used here.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class ShapeFillParser {
  private ShapeFillParser() {
  }

  /**
   * The order matters: selectName returns the index in this list, and the switch cases below
   * depend on it.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  static com.airbnb.lottie.model.content.ShapeFill parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    String name = null;
    IntegerKeyframeAnimation3 color = null;
    AnimatableIntegerValue opacity = null;
    boolean fillEnabled = false;
    int fillTypeInt = 1;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = FloatValueParsers.parseIntegerKeyframes(reader, composition);
          break;
        case 2:
          opacity = FloatValueParsers.parseAnimatableInteger(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillTypeInt = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    if (opacity == null) {
      // Without an "o" key the fill is fully opaque: a single static keyframe of 100.
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe2<>(100)));
    }
    // Fill rule 1, which is also the default when "r" is absent, gives WINDING; any other value
    // gives EVEN_ODD. color stays null if "c" was absent.
    Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
    return new com.airbnb.lottie.model.content.ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
  }
}
