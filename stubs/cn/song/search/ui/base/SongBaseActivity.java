/**
 * Stand-in for the SongSearch (outside-ad) SDK's base pop-up activity: sets the layout the subclass
 * names, then lets it set up its views.
 */
package cn.song.search.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class SongBaseActivity extends Activity {

    /** An intent that starts the pop-up from outside the app's task. */
    public static Intent getXmossIntent(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);
}
