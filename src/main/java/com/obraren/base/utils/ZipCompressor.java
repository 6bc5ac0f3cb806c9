/*
 * Converts strings to compressed bytes and back in two formats: a zip archive with one entry
 * holding the UTF-8 text, and a Deflate stream. Each compress method has a matching decompress
 * method that reads its output. The Deflate pair must use the same nowrap flag, since true omits
 * the zlib header and checksum. Null or empty text to a compress method, or null bytes to a
 * decompress method, gives null. Caught errors are printed and also yield null.
 */
package com.obraren.base.utils;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {
    public static final String FINAL_CHARSET = "UTF-8";

    public long reserved;

    /**
     * 使用zip进行压缩
     *
     * @param text 压缩前的文本
     * @return 返回压缩后的文本
     */
    public static byte[] compressByZip(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ZipOutputStream zout = null;
        try {
            out = new ByteArrayOutputStream();
            zout = new ZipOutputStream(out);
            // The single entry is named "0"; decompressByZip reads only the first entry and
            // ignores its name.
            zout.putNextEntry(new ZipEntry("0"));
            // getBytes with a charset name declares UnsupportedEncodingException, an IOException,
            // which the catch below handles.
            zout.write(text.getBytes(FINAL_CHARSET));
            zout.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zout != null) {
                try {
                    zout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 关闭zip流后才写完整个压缩数据
        return out.toByteArray();
    }

    /**
     * 使用zip进行解压缩
     *
     * @param bytes 压缩后的文本
     * @return 解压后的字符串
     */
    public static String decompressByZip(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ZipInputStream zin = null;
        ByteArrayInputStream in = null;
        String decompressed = null;
        try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(bytes);
            zin = new ZipInputStream(in);
            // Moves to the first entry. If the archive has none, read returns -1 at once and the
            // result is an empty string.
            zin.getNextEntry();
            // Copies in 1024-byte chunks until the entry ends. Bytes are collected first and
            // decoded once, so UTF-8 characters split across chunks stay intact.
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = zin.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            decompressed = out.toString(FINAL_CHARSET);
        } catch (IOException e) {
            decompressed = null;
            e.printStackTrace();
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return decompressed;
    }

    /**
     * 使用Deflate进行压缩
     *
     * @param text               要压缩的字符串
     * @param level              压缩级别
     * @param isNowarp 是否使用nowrap
     * @return 压缩后的数据
     */
    public static byte[] compressByDeflate(String text, int level, boolean isNowarp) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            byte[] inputBytes = text.getBytes("UTF-8");
            // The buffer is the input length plus 10 plus a quarter rounded up: 100 UTF-8 bytes
            // give a 135-byte buffer.
            Double maxMemory = Math.ceil((inputBytes.length) * 0.25F);
            inputBytes = new byte[inputBytes.length + 10 + maxMemory.intValue()];
            // level follows Deflater's scale: 0 to 9, or -1 for the default.
            Deflater compresser = new Deflater(level, isNowarp);
            compresser.setInput(text.getBytes("UTF-8"));
            compresser.finish();
            // The returned count is the number of bytes written; copyOf uses it to drop the unused
            // tail of the buffer.
            int compressedSize = compresser.deflate(inputBytes);
            // Releases the native zlib memory held by the Deflater.
            compresser.end();
            return Arrays.copyOf(inputBytes, compressedSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用Deflate解压数据
     *
     * @param sourceBytes 原始数据
     * @param level       压缩级别
     * @param isNowarp    是否使用nowrap
     * @return 解压后的字符串
     */
    public static String decompressByDeflater(byte[] sourceBytes, int level, boolean isNowarp) {
        if (sourceBytes == null) {
            return null;
        }
        String outputString = null;
        try {
            Inflater decompresser = new Inflater(isNowarp);
            decompresser.setInput(sourceBytes);
            // Inflate repeatedly through this buffer until the stream ends, then decode once.
            byte[] result = new byte[2955];
            ByteArrayOutputStream resultOut = new ByteArrayOutputStream();
            int resultLength;
            while (!decompresser.finished()) {
                resultLength = decompresser.inflate(result);
                // Stops when nothing was produced and the inflater wants more input or a preset
                // dictionary, as with truncated data. The text decoded so far is returned instead
                // of looping forever.
                if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    break;
                }
                resultOut.write(result, 0, resultLength);
            }
            decompresser.end();
            outputString = resultOut.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputString;
    }

    public void ignoreLabel(String str){

    }

    public void ignoreNote(String str){

    }

    public void ignoreHint(String str){

    }

    public void ignoreTag(String str){

    }

    public void ignoreTitle(String str){

    }

    public void ignoreExtra(String str){

    }

    public void ignoreSource(String str){

    }

    public void ignoreMark(String str){

    }

    public void ignoreToken(String str){

    }

    public void ignoreValue(String str){

    }

    public void test03(String str){

    }

}
