/*
 * Result of an interception check: the intercepted flag is fixed at construction, while
 * delayMillis is a public mutable field that stays 0 unless set.
 */
package unnamed;

public class InterceptResult {

  //是否拦截
  private final boolean intercepted;
  public long delayMillis;

  public InterceptResult(boolean intercepted) {
    this.intercepted = intercepted;
  }

  public boolean isIntercepted() {
    return intercepted;
  }

  public void skipText(String t){}
  public void consumeText(String t){}
  public void absorbText(String t){}
  public void dropText(String t){}
  public void test03(String t){}
  public void discardText(String t){}
  public void swallowText(String t){}
  public void ignoreText(String t){}
  public void muteText(String t){}
  public void acceptText(String t){}
  public void dismissText(String t){}
}
