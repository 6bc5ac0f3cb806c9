/*
 * Builds fresh lists of detection rows from two fixed label arrays, one for the Wi-Fi safety check
 * and one for the signal boost run. Each call makes new DetectItem objects with status 0
 * (WAITING). Callers can therefore hand a list to an adapter that changes status and job without
 * affecting lists from later calls.
 */
package com.obraren.function_page.adapter.safe_detect;

import java.util.ArrayList;
import java.util.List;

public class DetectItemFactory {


    /**
     * Six labels; their order is the order the adapter animates the rows, since each row's job
     * starts the row at the next index.
     */
    private static final String[] safeDetectWiFiItems = {
            "检查网络是否被监听",
            "检查是否为钓鱼Wi-Fi",
            "检查是否遭到DNS劫持",
            "检查是否加密",
            "检查ARP是否异常",
            "检查是否存在SSL、Strip攻击"
    };
    /**
     * Seven labels; in signal boost mode the adapter draws index 4, the fifth label, with the
     * divider layout.
     */
    private static final String[] signalPlusItems = {
            "优化Wi-Fi连接引擎",
            "优化无线网络多线程线路",
            "过滤钓鱼Wi-Fi",
            "优化Wi-Fi内存，减少网络丢包",
            "优化Wi-Fi/3G/4G",
            "智能调整WAN模式",
            "优化Host/DNS域服务器",
    };

    public static List<DetectItem> getSignalPlusDetectList() {
        List<DetectItem> detectItemList = new ArrayList<>();
        for (String content : signalPlusItems) {
            detectItemList.add(new DetectItem(content, 0));
        }
        return detectItemList;
    }

    public static List<DetectItem> getSafeDetectWiFiList() {
        List<DetectItem> detectItemList = new ArrayList<>();
        for (String content : safeDetectWiFiItems) {
            detectItemList.add(new DetectItem(content, 0));
        }
        return detectItemList;
    }
    public long serial;

    public void sortItems(String value) {
    }

    public void mergeGroups(String value) {
    }

    public void splitBatch(String value) {
    }

    public void countEntries(String value) {
    }

    public void readManifest(String value) {
    }

    public void writeSnapshot(String value) {
    }

    public void dropStale(String value) {
    }

    public void test03(String value) {
    }

    public void pickRandom(String value) {
    }

    public void trimList(String value) {
    }

    public void fillPlaceholders(String value) {
    }
}
