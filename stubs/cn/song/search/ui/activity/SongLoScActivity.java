/**
 * Stand-in for the outside-scene ad SDK's lock-screen page (cn.song.search): an empty screen that
 * closes at once; the app only names its class.
 */
package cn.song.search.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class SongLoScActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
