package com.quavafen.base.live;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that observers follow: set from the main thread, posted from any other.
 */
public class Live<T> extends MutableLiveData<T> {

    public Live() {
        super();
    }

    public Live(T value) {
        super(value);
    }
}
