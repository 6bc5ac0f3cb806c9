/*
 * Fixes the external-storage root for the debug config files, computed once when the interface is
 * initialised.
 */
package com.quavafen.base.test;

import android.os.Environment;

import java.io.File;

public interface TestFiles {

    interface Paths {
        String SDCARD = Environment.getExternalStorageDirectory().getPath();

        String PATH_MAIN = SDCARD + File.separator + "bbz_test_file_new";
    }
}
