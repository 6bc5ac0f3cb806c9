/*
 * One link in a chain of bit segments, holding a short value and a bit count. appendTo writes that
 * many low bits of the value, and toString prints them as zero-padded binary.
 */
package unnamed;

import com.google.zxing.common.BitArray;

final class SimpleToken extends BitSegment {

  private final short value;
  private final short bitCount;

  SimpleToken(BitSegment previous, int value, int bitCount) {
    super(previous);
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }


  @Override
  void appendTo(BitArray bits, byte[] text) {
    bits.appendBits(value, bitCount);
  }

  @Override
  public String toString() {
    int low = value & ((1 << bitCount) - 1);
    // Setting a bit above the value keeps leading zeros. For value 5 with 5 bits, 101 becomes
    // 100101, and dropping the first digit gives <00101>.
    low |= 1 <<  bitCount;
    return '<' + Integer.toBinaryString(low).substring(1) + '>';
  }

}
