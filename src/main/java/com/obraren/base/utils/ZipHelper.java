package com.obraren.base.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Deflate compression of byte arrays.
 */
public class ZipHelper {

    /**
     * @param level the deflate level, 0 (none) to 9 (best)
     */
    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
