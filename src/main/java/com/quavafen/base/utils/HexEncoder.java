package com.quavafen.base.utils;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Bytes as lower-case hexadecimal text, two digits a byte.
 */
public class HexEncoder {

    public static String encodeHexStr(byte[] data) {
        return ConvertUtils.bytes2HexString(data, false);
    }
}
