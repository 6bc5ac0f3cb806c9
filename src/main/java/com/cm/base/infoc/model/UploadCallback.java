package com.cm.base.infoc.model;

import android.content.ContentValues;

/**
 * The host's side of the reporting: told when the public fields are set up, and gives their values.
 */
public interface UploadCallback {

    void onInit();

    ContentValues getPublicValues();
}
