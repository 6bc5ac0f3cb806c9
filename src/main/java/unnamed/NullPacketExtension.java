/*
 * Subclass of ua59 whose d() override always returns null.
 */
package unnamed;

import com.xiaomi.smack.packet.ua59;

final class NullPacketExtension extends ua59 {
  @Override
  public String d() {
    return null;
  }
}
