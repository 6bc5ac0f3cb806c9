/*
 * Static helpers that turn short, int, byte and long values into little-endian byte arrays, lowest
 * byte at index 0, and parse hex text into bytes.
 */
package unnamed;

public final class ByteConverter {
  /** 将一个short转成byte数组 */
  public static byte[] shortToBytes(Short n) {
    byte[] b = new byte[2];
    b[1] = (byte) ((n.shortValue() >> 8) & 0xff);
    b[0] = (byte) (n.shortValue() & 0xff);
    return b;
  }

  /** 将一个int转成byte数组 */
  public static byte[] intToBytes(int n) {
    byte[] b = new byte[4];
    // The byte cast keeps only the low eight bits, so 0x12345678 yields {0x78, 0x56, 0x34, 0x12}
    // without masking.
    b[3] = (byte) (n >> 24);
    b[2] = (byte) (n >> 16);
    b[1] = (byte) (n >> 8);
    b[0] = (byte) (n & 0xff);
    return b;
  }

  /** 将一个byte转成byte数组 */
  public static byte[] byteToBytes(byte data) {
    byte[] bytes = new byte[1];
    bytes[0] = data;
    return bytes;
  }

  /** 将一个long转成byte数组 */
  public static byte[] longToBytes(long value) {
    long temp = value;
    byte[] b = new byte[8];
    for (int i = 0; i < b.length; i++) {
      b[i] = Long.valueOf(temp & 0xff).byteValue(); // 将最低位保存在最低位
      temp = temp >> 8; // 向右移8位
    }
    return b;
  }

  /** 将一串hex字符串转成byte数组 */
  public static byte[] hexToBytes(String hex) {
    if (hex == null || hex.trim().equals("")) {
      return new byte[0];
    }

    // Two hex digits make one byte, so an odd trailing digit is dropped; "0aff" gives {10, -1},
    // and a non-hex pair throws NumberFormatException.
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < hex.length() / 2; i++) {
      // 16进制里偶数位和奇数位的两个字符代表一个字节
      String subStr = hex.substring(i * 2, i * 2 + 2);
      bytes[i] = (byte) Integer.parseInt(subStr, 16);
    }
    return bytes;
  }
}
