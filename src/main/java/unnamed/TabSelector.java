/*
 * Records the positions of two specially labelled main tabs while passing the tab list through
 * unchanged in order, and exposes those positions through static getters. The indices are static,
 * start at -1, and keep their last value across calls and instances.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class TabSelector {

    private static final String SHAKE_LABEL = "摇红包";
    private static final String LINK_LABEL = "连接";

    /**
     * A value of -1 means no tab with that label has been seen yet.
     */
    private static int shakeIndex = -1;
    private static int linkIndex = -1;

    private static TabSelector instance;

    public long lastChecked;

    /**
     * 获取单例对象
     */
    public static TabSelector getDefault() {
        if (instance == null) {
            instance = new TabSelector();
        }
        return instance;
    }

    public interface TabListener {
        int CHENYU_DATI = 91;
    }


    /**
     * Mutates the list in place: null or empty titles become "", and a title equal to a label
     * after trimming stores that tab's index, with later matches overwriting earlier ones; e.g. "
     * 连接 " matches LINK_LABEL. A label that is not found keeps its previous index.
     */
    public List<MainTabBean> checkTabSelect(List<MainTabBean> mainTabs) {
        for (MainTabBean mainTabbean : mainTabs) {
            if (TextUtils.isEmpty(mainTabbean.title)) {
                mainTabbean.title = "";
            } else if (LINK_LABEL.equals(mainTabbean.title.trim())) {
                linkIndex = mainTabbean.index;
            } else if (SHAKE_LABEL.equals(mainTabbean.title.trim())) {
                shakeIndex = mainTabbean.index;
            }
        }
        return mainTabs;
    }

    public interface TabType {
        String DEFAULT = "1";
        String WEB = "2";
    }

    /**
     * 获取连接界面对应下标
     *
     * @return linkIndex
     */
    public static int getLinkIndex() {
        return linkIndex;
    }

    /**
     * 获取摇红包页面对应下标
     *
     * @return shakeIndex
     */
    public static int getShakeActivityIndex() {
        return shakeIndex;
    }
}
