/*
 * Singleton Lottie value parser that reads a float via ShapeValueParser, multiplies it by scale
 * and rounds to the nearest integer; for example, 2.4 at scale 2 gives round(4.8) = 5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerParser implements ValueParser<Integer> {

    public static final IntegerParser INSTANCE = new IntegerParser();

    private IntegerParser() {}

    @Override public Integer parse(JsonReader reader, float scale) throws IOException {
        float value = ShapeValueParser.parseFloat(reader);
        return Math.round(value * scale);
    }
}
