/*
 * A Runnable that, when run, POSTs the held bytes to the client's server address plus "/c/v2/" and
 * reports through the callback, which may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HttpPostTask implements Runnable {

  final UploadClient uploadClient;
  final UploadCallback callback;
  final byte[] data;

  public HttpPostTask(@NonNull UploadClient uploadClient,
                      @NonNull byte[] data,
                      @Nullable UploadCallback callback) {
    this.uploadClient = uploadClient;
    this.data = data;
    this.callback = callback;
  }

  @Override
  public void run() {
    // The static postData blocks the running thread until the request ends.
    UploadClient.postData(uploadClient.serverUrl + "/c/v2/", data, callback);
  }
}
