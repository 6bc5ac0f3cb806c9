package unnamed;

import android.content.ContentValues;

import com.cm.base.infoc.data.DictEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a row in the field order of its kfmt.dat definition "name:field:type:field:type...".
 * Types are byte, short, int, long and string; a missing value is written as 0 or "". Numbers are
 * little-endian (ByteConverter); a string is its UTF-8 length as a short, then the bytes.
 */
public final class FieldSerializer {

    private FieldSerializer() {
    }

    public static void writeString(OutputStream out, String value) throws IOException {
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        out.write(ByteConverter.shortToBytes((short) bytes.length));
        out.write(bytes);
    }

    /** Null when the definition names an unknown type. */
    public static byte[] serialize(DictEntry entry, ContentValues values) throws IOException {
        String[] parts = entry.definition.split(":");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 1; i + 1 < parts.length; i += 2) {
            String field = parts[i];
            Object value = values == null ? null : values.get(field);
            switch (parts[i + 1]) {
                case "byte":
                    out.write(ByteConverter.byteToBytes((byte) number(value)));
                    break;
                case "short":
                    out.write(ByteConverter.shortToBytes((short) number(value)));
                    break;
                case "int":
                    out.write(ByteConverter.intToBytes((int) number(value)));
                    break;
                case "long":
                    out.write(ByteConverter.longToBytes(number(value)));
                    break;
                case "string":
                    writeString(out, value == null ? null : String.valueOf(value));
                    break;
                default:
                    return null;
            }
        }
        return out.toByteArray();
    }

    /** The public fields used when kfmt.dat has none: the SDK version and the time in seconds. */
    public static byte[] presetPublicFields() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeString(out, InfocFacade.getSdkVersion());
        out.write(ByteConverter.intToBytes((int) (System.currentTimeMillis() / 1000)));
        return out.toByteArray();
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            return Long.parseLong((String) value);
        }
        return 0;
    }
}
