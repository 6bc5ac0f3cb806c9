/*
 * Holds one block's data bytes next to its error-correction bytes, and the getters hand back the
 * stored arrays themselves rather than copies.
 */
package unnamed;

final class EcBlock {
    private final byte[] dataBytes;
    private final byte[] errorCorrectionBytes;

    EcBlock(byte[] dataBytes, byte[] errorCorrectionBytes) {
        this.dataBytes = dataBytes;
        this.errorCorrectionBytes = errorCorrectionBytes;
    }
    
    public byte[] getDataBytes() {
        return dataBytes;
    }
    
    public byte[] getErrorCorrectionBytes() {
        return errorCorrectionBytes;
    }
}
