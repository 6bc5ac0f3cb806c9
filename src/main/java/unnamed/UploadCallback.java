package unnamed;

/**
 * Outcome of one upload; a failure hands back the bytes that were not sent.
 */
public interface UploadCallback {

    void onSuccess();

    void onFailure(byte[] data);
}
