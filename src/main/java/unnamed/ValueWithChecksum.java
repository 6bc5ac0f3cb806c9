/*
 * Immutable pair of an int value and its checksum portion, equal only when both fields match.
 */
package unnamed;

public class ValueWithChecksum {
    private final int checksumPortion;
    private final int value;

    public ValueWithChecksum(int value, int checksumPortion) {
        this.value = value;
        this.checksumPortion = checksumPortion;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getChecksumPortion() {
        return this.checksumPortion;
    }

    @Override
    public final String toString() {
        // A value of 12 with portion 3 prints as "12(3)".
        return this.value + "(" + this.checksumPortion + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ValueWithChecksum) {
            ValueWithChecksum valueWithChecksum = (ValueWithChecksum) o;
            return this.value == valueWithChecksum.value && this.checksumPortion == valueWithChecksum.checksumPortion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR gives equal pairs the same hash, and swapped pairs such as (1, 2) and (2, 1) also
        // share hash 3.
        return this.value ^ this.checksumPortion;
    }
}
