/*
 * Routes an Activity to a handler chosen by its runtime class name: handle asks resolveHandler for
 * a handler and passes the activity to it. Only two cases get a handler: the H5 game activity and
 * the main activity class configured in SceneAdSdk params. Any other activity, or null, is
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 这里集中让各个类对activity的操作，做处理
 * */
public class ActivityHandlerRouter {

  /**
   * Does nothing when resolveHandler returns null.
   */
  public static void handle(Activity activity) {
    ActivityHandler handler = resolveHandler(activity);
      if (handler != null) {
          handler.handle(activity);
      }
  }

    /**
     * A null activity leaves the name empty, so neither branch matches and null is returned. The
     * H5 game class is checked first. The main-activity branch needs SceneAdSdk params and a
     * configured main activity class, and falls through to null without them. A new handler object
     * is made on every call.
     */
    private static ActivityHandler resolveHandler(Activity activity) {
        final ActivityHandler activityHandler;
        String realClazzName = "";
        if (activity != null) {
            realClazzName = activity.getClass().getName();
        }
      if (TextUtils.equals(realClazzName, "com.cmcm.cmgame.activity.H5GameActivity")) {
          activityHandler = new H5GameHandler();
      } else if (SceneAdSdk.getParams() != null &&
                SceneAdSdk.getParams().getMainActivityClass() != null &&
                TextUtils.equals(SceneAdSdk.getParams().getMainActivityClass().getName(), realClazzName)
        ) {
          activityHandler = new MainActivityHandler();
      } else {
          activityHandler = null;
      }
        return activityHandler;
    }

    public long lastHandleTime;
    public void onPaused(String taskId) {

    }

    public void onDestroyed(String taskId) {

    }

    public void onStarted(String taskId) {

    }

    public void onHidden(String taskId) {

            }

            public void onSaved(String taskId) {

    }

    public void onCreated(String taskId) {

    }

    public void test03(String taskId) {

    }

    public void onResumed(String taskId) {

    }

    public void onPostStart(String taskId) {

    }

    public void onLaunched(String taskId) {

    }

    public void onStopped(String taskId) {

    }
}
