/*
 * Turns a list of element widths into a combination index. For each element except the last, and
 * for each width below its actual width, it counts how many ways the remaining total width can be
 * split among the remaining elements. It removes splits in which an element exceeds maxWidth and,
 * when noNarrow is set, splits that contain no width-1 element. It then adds the rest to the
 * running value.
 */
package unnamed;

public final class RssValueCalculator {
  private RssValueCalculator() {}

  /*
   * 根据各元素宽度计算RSS值
   * @param widths 各元素宽度
   * @param maxWidth 单个元素的最大宽度
   * @param noNarrow 是否排除不含窄元素的组合
   * @return RSS值
   */
  public static int getRSSvalue(int[] widths, int maxWidth, boolean noNarrow) {
    int elements = widths.length;
    // maxWidths starts as the sum of all widths and shrinks by each fixed element's width after
    // its inner loop.
    int maxWidths = 0;
    for (int n : widths) {
      maxWidths = maxWidths + n;
    }
    int val = 0;
    int narrowMask = 0;
    for (int bar = 0; bar < elements - 1; bar++) {
      int elmWidth;
      // A bar's bit stays set only if its width is 1. narrowMask is 0 when no earlier element is
      // narrow and the trial width is above 1.
      for (elmWidth = 1, narrowMask |= 1 << bar;
          elmWidth < widths[bar];
          elmWidth++, narrowMask &= ~(1 << bar)) {
        int laststripsWidth = maxWidths - elmWidth;
        int strips = elements - bar;
        int remainingStrips = strips - 2;
        // Number of ways to split laststripsWidth into strips minus 1 positive widths. For widths
        // {2,1}, bar 0 and trial width 1, this is binomial(1,0)=1, so the value is 1.
        int combsNo = binomial(laststripsWidth - 1,
            remainingStrips);
        if (noNarrow && narrowMask == 0 && laststripsWidth - (strips - 1) >= (strips - 1)) {
          combsNo -= binomial(laststripsWidth - strips,
              remainingStrips);
        }
        if (strips - 1 > 1) {
          int lessVal = 0;
          for (int mxWsub = laststripsWidth - remainingStrips; mxWsub > maxWidth; mxWsub--) {
            lessVal += binomial(laststripsWidth - mxWsub - 1, strips - 3);
          }
          combsNo -= lessVal * (elements - 1 - bar);
        } else if (laststripsWidth > maxWidth) {
          combsNo--;
        }
        val = val + combsNo;
      }
      maxWidths -= elmWidth;
    }
    return val;
  }
  /**
   * Computes C(n,k) by multiplying n down to the larger of k and n-k plus one, dividing by 1 up to
   * the smaller as it goes. For C(5,2) it gives 5, then 5, then 20, then 10.
   */
  private static int binomial(int n, int k) {
    int KcompN = n - k;
    int ks, ns;
    if (KcompN > k) {
      ks = k;
      ns = KcompN;
    }else{
      ks = KcompN;
      ns = k;
    }
    int num = 1;
    int ksCount = 1;
    for (; n > ns; n--) {
      num *= n;
      if (ksCount <= ks) {
        num /= ksCount;
        ksCount++;
      }
    }
    while (ksCount <= ks) {
      num /= ksCount;
      ksCount++;
    }
    return num;
  }
}
