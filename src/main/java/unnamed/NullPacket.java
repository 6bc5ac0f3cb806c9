/*
 * Packet subclass whose only override, d(), always returns null.
 */
package unnamed;

import com.xiaomi.smack.packet.ua59;

final class NullPacket extends ua59 {
	
	@Override
	public String d() {
		return null;
	}
}
