package com.quavafen.base.network;

/**
 * Hands the outcome of a server request back to its caller.
 */
public interface NetworkResultHelper<T> {

    void onSuccess(T data);

    void onFail(String error);
}
