package unnamed;

/**
 * Told when the phone is shaken hard enough to count as a shake.
 */
public interface OnShakeListener {

    void onShake();
}
