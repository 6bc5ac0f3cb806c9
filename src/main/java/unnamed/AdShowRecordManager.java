/*
 * Keeps one StatisticsAdBean per ad position id in an in-memory map, reached through a lazily
 * created shared instance. Saving again under the same id replaces the earlier bean. Lookups
 * return what was last saved for that id.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 广告展示记录
 */
public class AdShowRecordManager {
    public long lastShowTime;

    //单例
    private static volatile AdShowRecordManager instance;

    //广告展示记录,广告位id -》 统计广告bean
    private LinkedTreeMap<String, StatisticsAdBean> showRecords;

    public AdShowRecordManager(){
        showRecords = new LinkedTreeMap<>();
    }

    /**
     * 获取广告展示记录数据管理器
     */
    public static AdShowRecordManager getInstance(){
        // Double-checked locking: the volatile field lets the unlocked first test see a fully
        // built instance. The second test inside the lock stops two threads that both saw null
        // from creating two instances.
        if (instance == null){
            synchronized (AdShowRecordManager.class){
                if (instance == null){
                    instance = new AdShowRecordManager();
                }
            }
        }
        return instance;
    }


    /**
     * 保存广告展示记录
     */
    public void saveAdShowRecord(String positionId, StatisticsAdBean statisticsAdBean){
        showRecords.put(positionId,statisticsAdBean);
    }

    /**
     * 获取广告展示记录
     */
    public StatisticsAdBean getStatisticsAdBean(String positionId){
        // A null or empty id returns null without touching the map, and so does an id that was
        // never saved.
        if (TextUtils.isEmpty(positionId)){
            return null;
        }
        return showRecords.get(positionId);
    }
    public void ignoreRecordTag(String data) {
    }


    public void ignoreRecordLabel(String data) {
    }


    public void ignoreRecordKey(String s) {
    }


    public void ignoreRecordName(String data) {
    }


    public void ignoreRecordValue(String data) {
    }


    public void ignoreRecordText(String data) {
    }


    public void ignoreRecordMessage(String data) {
    }


    public void ignoreRecordToken(String data) {
    }


    public void test03(String s) {
    }

    public void ignoreRecordCode(String data) {
    }

    public void ignoreRecordNote(String data) {
    }
}
