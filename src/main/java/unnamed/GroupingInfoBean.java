/*
 * Holds one grouping entry that fastjson maps from the JSON keys code, desc and configData, where
 * configData is itself a JSON string. Callers run parseAbValue to pull its abValue entry into a
 * private field, and getAbValue and toString report null for that field until then.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 类描述：分组信息
 */
public class GroupingInfoBean {
    /**
     *  分组码
     */
    @JSONField(name = "code")
    public int mCode;

    /**
     * 分组描述
     */
    @JSONField(name = "desc")
    public String mDesc;

    /**
     * 配置信息（原始）
     */
    @JSONField(name = "configData")
    public String mConfigData;

    /**
     * 配置信息（解析处理之后）
     */
    private String abValue;

    public long version;
    /**
     * Parses the raw config text as a JSON object and keeps its abValue entry as a string. If that
     * key is absent, the field becomes null.
     */
    public void parseAbValue(){
        JSONObject o = JSONObject.parseObject(mConfigData);
        abValue = o.getString("abValue");
    }

    public String getAbValue() {
        return abValue;
    }

    @Override
    public String toString() {
        return "GroupingInfoBean{" +
                "mDesc='" + mDesc + '\'' +
                ", mCode='" + mCode + '\'' +
                ", mAbValue='" + abValue + '\'' +
                '}';
    }

    public void applyGrouping(String s) {
    }

    public void markSelected(String s) {
    }

    public void serializeConfig(String s) {
    }

    public void validateCode(String s) {
    }

    public void refreshGroups(String s) {
    }

    public void computeBucket(String s) {
    }

    public void normalizeKey(String s) {
    }

    public void sortGroups(String s) {
    }

    public void clearGrouping(String s) {
    }

    public void test03(String s) {
    }

    public void exportGrouping(String s) {
    }
}
