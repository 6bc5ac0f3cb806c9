package unnamed;

import android.content.Context;

import com.bytedance.sdk.dp.IDPGridListener;

/**
 * The scene a feed widget runs in (DPLuck scene ids), and the host's listener that hears every
 * grid item click besides the widget's own listener.
 */
public final class SceneHelper {

    public static IDPGridListener globalListener;

    private SceneHelper() {
    }

    public static Scene createScene(Context context, int sceneId) {
        return new Scene(sceneId);
    }

    public static final class Scene {
        private final int id;

        Scene(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
