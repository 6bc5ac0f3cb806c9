/**
 * Stand-in for the SongSearch (outside-ad) SDK's demo screen, which the about page opens in debug
 * builds: a plain page naming the SDK.
 */
package cn.song.search.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SongDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("SongSearch demo");
        setContentView(text);
    }
}
