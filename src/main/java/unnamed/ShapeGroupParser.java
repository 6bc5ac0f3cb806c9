/*
 * Reads the fields of one shape-group JSON object and builds a ShapeGroup from them. "nm" gives
 * the name, "hd" gives the hidden flag, and "it" holds an array whose entries are each parsed by
 * ContentModelParser. Any other key is skipped. A missing key leaves a null name, hidden set to
 * false or an empty item list. It never begins or ends the object, so the caller must do both.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a shape group from its name ("nm"), hidden flag ("hd") and contained items ("it").
 */
class ShapeGroupParser {

    /**
     * The order of these names sets the indices 0, 1 and 2 that the switch cases match on.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

    private ShapeGroupParser() {
    }

    static com.airbnb.lottie.model.content.ShapeGroup parseShapeGroup(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
            throws IOException {
        String name = null;

        List<com.airbnb.lottie.model.content.ContentModel> items = new ArrayList<>();
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.airbnb.lottie.model.content.ContentModel newItem = ContentModelParser.parse(reader, composition);
                        // ContentModelParser can return null for an entry, and such entries are
                        // dropped rather than stored.
                        if (newItem != null) {
                            items.add(newItem);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    // Unknown keys have their value skipped so the reader stays in step with the
                    // next key.
                    reader.skipValue();
            }
        }
        return new com.airbnb.lottie.model.content.ShapeGroup(name, items, hidden);
    }
}
