package unnamed;

/**
 * The server's feature switches; 1 means open.
 */
public class SwitchConfigData {

    private int shakePacket;

    public int getShakePacket() {
        return shakePacket;
    }

    public void setShakePacket(int shakePacket) {
        this.shakePacket = shakePacket;
    }
}
