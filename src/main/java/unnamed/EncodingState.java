package unnamed;

import com.google.zxing.common.BitArray;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Immutable: head is the newest segment, count the bytes in the open byte block, bits the total
 * cost.
 */
final class EncodingState {

  static final EncodingState EMPTY =
          new EncodingState(BitSegment.EMPTY, 0, 0, 0);

  private final BitSegment head;
  private final int count;
  private final int bits;
  private final int mode;

  /**
   * Parameter order is mode, count, bits, unlike the field order.
   */
  private EncodingState(BitSegment head, int mode, int count, int bits) {
    this.head = head;
    this.mode = mode;
    this.count = count;
    this.bits = bits;
  }

  int getMode() {
    return mode;
  }

  BitSegment getHead() {
    return head;
  }

  int getCount() {
    return count;
  }

  int getBits() {
    return bits;
  }

  /**
   * Appends a code value to the bit segments. When required, mode transition bits
   * are added as well. Other states are reset.
   */
  EncodingState appendValue(int targetMode, int value) {
    int newBits = bits;
    BitSegment newHead = head;
    if (targetMode != mode) {
      // High 16 bits are the latch width, low 16 bits the code.
      int mark = EncoderTables.LATCH_TABLE[mode][targetMode];
      int modeSize = mark >> 16;
      newHead = newHead.addTerminal(mark & 0xffff, modeSize);
      newBits += modeSize;
    }
    // mode 2 uses 4-bit codes, all others 5-bit codes
    int width = targetMode == 2 ? 4 : 5;
    newHead = newHead.addTerminal(value, width);
    return new EncodingState(newHead, targetMode, 0, newBits + width);
  }

  /**
   * Appends the special value for the specified mode to the bit segments.
   * When required, mode transition bits are added as well. Other states
   * are reset.
   */
  EncodingState appendSpecial(int value, int bytes) {
    BitSegment newHead = head;
    int width = mode == 2 ? 4 : 5;
    newHead = newHead.addTerminal(EncoderTables.SHIFT_TABLE[mode][value], width);
    newHead = newHead.addTerminal(bytes, 5);
    return new EncodingState(newHead, mode, 0, bits + width + 5);
  }

  /**
   * Adds a byte to the data. Byte block declarations are added when required.
   */
  EncodingState addByte(int unencoded) {
    BitSegment newHead = head;
    int newMode = mode;
    int newBits = bits;
    // modes 2 and 4 latch back to mode 0 first
    if (newMode == 4 || newMode == 2) {
      int mark = EncoderTables.LATCH_TABLE[newMode][0];
      int modeSize = mark >> 16;
      newHead = newHead.addTerminal(mark & 0xffff, modeSize);
      newBits += modeSize;
      newMode = 0;
    }
    // The 1st, 32nd and 63rd byte carry header cost; 31 bytes cost 18 + 30 * 8 = 258 bits.
    int byteSize = 0;
    switch (count) {
      case 0:
        byteSize = 18;
        break;
      case 31:
        byteSize = 18;
        break;
      case 62:
        byteSize = 9;
        break;
      default:
        byteSize = 8;
        break;
    }
    EncodingState newState =
            new EncodingState(newHead, newMode, count + 1, newBits + byteSize);
    // At 2078 pending bytes the block closes at once, starting at unencoded + 1 - 2078.
    return newState.count == 2078 ? newState.padTo(unencoded + 1) : newState;
  }

  /**
   * Closes the open byte block ending before index padding; its bits were already charged in
   * addByte.
   */
  EncodingState padTo(int padding) {
    if (count == 0) {
      return this;
    }
    BitSegment newHead = head.addBinaryShift(padding - count, count);
    return new EncodingState(newHead, mode, 0, bits);
  }

  /**
   * Tests whether the state is cheaper than another.
   */
  boolean isCheaperThan(EncodingState other) {
    int newBits = bits + (EncoderTables.LATCH_TABLE[mode][other.mode] >> 16);
    // Adds the header cost this state still owes to match other's bytes; counts 5 and 40 add 20 -
    // 10 = 10. Ties count as cheaper.
    if (count < other.count) {
      newBits += costOf(other) - costOf(this);
    } else if (count > other.count && other.count > 0) {
      newBits += 10;
    }
    return newBits <= other.bits;
  }

  private static int costOf(EncodingState state) {
    EncodingState startState = state;
    if (startState.count > 62) {
      return 21;
    }
    if (startState.count > 31) {
      return 20;
    }
    if (startState.count > 0) {
      return 10;
    }
    return 0;
  }

  BitArray toBitArray(byte[] unencoded) {
    Deque<BitSegment> bitSegments = new LinkedList<>();
    // Segments link newest to oldest, so addFirst restores writing order.
    for (BitSegment segment = padTo(unencoded.length).head; segment != null; segment = segment.getPrevious()) {
      bitSegments.addFirst(segment);
    }
    BitArray result = new BitArray();
    for (BitSegment bitSegment : bitSegments) {
      bitSegment.appendTo(result, unencoded);
    }
    return result;
  }

  @Override
  public String toString() {
    return String.format(
            "%s bits=%d bytes=%d", EncoderTables.MODE_NAMES[mode], bits, count);
  }

}
