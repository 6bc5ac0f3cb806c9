/*
 * Holds package data figures for JSON conversion with fastjson. The two int fields are bound to
 * explicit JSON names, while startTime relies on default naming. Its event methods all have empty
 * bodies.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class PackageDataUsage {
    /**
     * The JSONField names match the field names, so JSON keys stay fixed to these strings.
     */
    @JSONField(name = "packageUsageData")
    public int packageUsageData;

    @JSONField(name = "packageRemainingData")
    public int packageRemainingData;
    public long startTime;

    public void onPackageQueued(String context) {
    }

    public void onPackageLoaded(String context) {
    }

    public void onPackageUpdated(String context) {
    }

    public void onPackageOpened(String context) {
    }

    public void onPackageInstalled(String s) {
    }

    public void onPackageFailed(String s) {
    }

    public void onPackageVerified(String s) {
    }

    public void onPackageDeleted(String s) {
    }

    public void onPackageReset(String s) {
    }

    public void test03(String s) {
    }

    public void onPackageChecked(String s) {
    }
}
