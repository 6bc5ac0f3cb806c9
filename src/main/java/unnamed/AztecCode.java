/*
 * Plain mutable holder for one Aztec symbol's settings: compact flag, size, layer count, codeword
 * count and the module matrix. Each setter stores its value with no check, so keeping the values
 * consistent with each other is up to the caller.
 */
package unnamed;

/**
 * Aztec 2D code representation
 *
 */
public final class AztecCode {

  private boolean compact;

  private int size;
  private int layers;

  private int codeWords;

  private com.google.zxing.common.ua59 matrix;

  public boolean isCompact() {
    return compact;
  }

  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public int getLayers() {
    return layers;
  }

  public void setLayers(int layers) {
    this.layers = layers;
  }

  public int getCodeWords() {
    return codeWords;
  }

  public void setCodeWords(int codeWords) {
    this.codeWords = codeWords;
  }

  public com.google.zxing.common.ua59 getMatrix() {
    return matrix;
  }

  public void setMatrix(com.google.zxing.common.ua59 matrix) {
    this.matrix = matrix;
  }
}
