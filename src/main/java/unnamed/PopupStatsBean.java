/*
 * Statistics record for a popup. The four annotated fields hold the popup's id, title, clicked
 * element and action, each under the property key named in its @AutoSensorsField annotation. Field
 * handling comes from BaseAutoSensorsBean.
 */
package unnamed;

import com.obraren.business.statistics.AutoSensorsField;
import com.obraren.business.statistics.BaseAutoSensorsBean;

public class PopupStatsBean extends BaseAutoSensorsBean {


    /**
     * 弹窗id
     */
    @AutoSensorsField("pop_id")
    public String id;

    /**
     * 弹窗标题
     */
    @AutoSensorsField("pop_title")
    public String title;


    /**
     * 点击元素内容
     */
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;


    /**
     * 操作
     */
    @AutoSensorsField("action")
    public String action;


    public long popupDuration;


    /**
     * Empty bodies: calling any of these methods has no effect.
     */
    public void onEventReceived(String event) {
    }

    public void onEventLogged(String event) {
    }

    public void onEventQueued(String event) {
    }

    public void onEventHandled(String event) {
    }

    public void onEventIgnored(String event) {
    }

    public void onEventDropped(String event) {
    }

    public void onEventSkipped(String event) {
    }

    public void onEventCached(String event) {
    }

    public void onEventCleared(String event) {
    }

    public void onEventUpdated(String event) {
    }

    @Override
    public void test03(String event) {

    }
}
