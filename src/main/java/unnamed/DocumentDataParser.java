/*
 * Reads a JSON object of text-layer properties into a DocumentData, one key at a time. Each key is
 * matched against a fixed name table, and its value is read as a string, number, int, boolean or
 * colour. Keys that are absent keep the defaults declared at the top of parse, and unknown keys
 * are skipped.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ObjectParser<DocumentData> {
  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  private DocumentDataParser() {}

  /**
   * Positions in this list are the indexes selectName returns, so the case numbers in the switch
   * below must keep the same order.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "t",  // 0
      "f",  // 1
      "s",  // 2
      "j",  // 3
      "tr",  // 4
      "lh",  // 5
      "ls",  // 6
      "fc",  // 7
      "sc",  // 8
      "sw",  // 9
      "of"  // 10
  );

  @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
    // Defaults used when a key is missing: centred text, zero sizes, zero tracking and zero
    // colours, with the stroke drawn over the fill.
    String text = null;
    int tracking = 0;
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    float size = 0f;
    float lineHeight = 0f;
    String fontName = null;
    float strokeWidth = 0;
    int strokeColor = 0;
    boolean strokeOverFill = true;
    int fillColor = 0;
    float baselineShift = 0f;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          size = (float) reader.nextDouble();
          break;
        case 3:
          int justificationInt = reader.nextInt();
          // Values from 0 up to CENTER's ordinal index values() directly; anything negative or
          // larger falls back to CENTER instead of throwing an out-of-bounds error.
          if (justificationInt > DocumentData.Justification.CENTER.ordinal() || justificationInt < 0) {
            justification = DocumentData.Justification.CENTER;
          } else {
            justification = DocumentData.Justification.values()[justificationInt];
          }
          break;
        case 4:
          tracking = reader.nextInt();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          fillColor = u1fb6.ⵘ(reader);
          break;
        case 8:
          strokeColor = u1fb6.ⵘ(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        // Both the name and its value are consumed, so the reader stays positioned on the next key
        // and the loop cannot stall on an unknown entry.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // The argument order must match the DocumentData constructor, since several neighbouring
    // parameters share the float or int type and a swap would still compile.
    return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift,
        fillColor, strokeColor, strokeWidth, strokeOverFill);
  }
}
