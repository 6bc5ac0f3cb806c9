/*
 * A mutable data holder that pairs an integer id and a name with a FeatureInfo2, set and read
 * through plain accessors.
 */
package unnamed;

public class RomItem {

    private int id;
    private String name;
    private FeatureInfo2 featureInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFeatureInfo(FeatureInfo2 featureInfo) {
        this.featureInfo = featureInfo;
    }

    public String getName() {
        return name;
    }

    public FeatureInfo2 getFeatureInfo() {
        return featureInfo;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string with m-prefixed labels; a null name or featureInfo prints
        // as "null", and otherwise featureInfo contributes its own toString().
        return "{ RomItem : " +
                "mId = " + id +
                " mName = " + name +
                " mFeatureInfo = " + featureInfo +
                " }";
    }
}
