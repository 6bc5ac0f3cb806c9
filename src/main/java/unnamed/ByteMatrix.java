/*
 * Holds a fixed-size grid of bytes addressed as (x, y) and stored row-major, so every access
 * indexes grid[y][x]. Setters take byte, int or boolean values, clear fills every cell, and
 * toString renders the cells as text. getArray returns the live backing rows, so writes made
 * through it show up in get and toString.
 */
package unnamed;

import java.util.Arrays;

public final class ByteMatrix {
  private final byte[][] grid;
  private final int width;
  private final int height;

  public ByteMatrix(int width, int height) {
    grid = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public byte get(int x, int y) {
    return grid[y][x];
  }

  public byte[][] getArray() {
    return grid;
  }

  public void set(int x, int y, byte value) {
    grid[y][x] = value;
  }

  /**
   * The int is narrowed to its low eight bits, so 300 is stored as 44.
   */
  public void set(int x, int y, int value) {
    grid[y][x] = (byte) value;
  }

  public void set(int x, int y, boolean value) {
    grid[y][x] = (byte) (value ? 1 : 0);
  }

  public void clear(byte value) {
    for (byte[] aGrid : grid) {
      Arrays.fill(aGrid, value);
    }
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = grid[y];
      for (int x = 0; x < width; x++) {
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
