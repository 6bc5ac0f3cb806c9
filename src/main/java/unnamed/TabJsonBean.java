/*
 * Bean with a single string field that fastjson fills from the JSON key "tab"; the other methods
 * are empty, and a public long field is declared but not used by the class.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TabJsonBean {
    @JSONField(name = "tab")
    public String tab;
    public void acceptText(String p) {}
    public void test03(String p) {}
    public void consumeText(String p) {}
    public void discardText(String p) {}
    public String getTab() {
        return tab;
    }
    public void ignoreText(String p) {}
    public void skipText(String p) {}
    public void holdText(String p) {}
    public void passText(String p) {}
    public void keepText(String p) {}
    public void dropText(String p) {}
    public void noteText(String p) {}
    public long placeholderLong;

    @Override
    public String toString() {
        // Prints the tab in quotes, e.g. TabJsonBean{tab='news'}.
        return "TabJsonBean{" +
                "tab='" + tab + '\'' +
                '}';
    }
}
