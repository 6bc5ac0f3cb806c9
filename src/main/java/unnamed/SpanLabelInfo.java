/*
 * Carries one public long, weight; every string setter here has an empty body, so calls to them
 * store nothing and the object's only state is weight, which starts at 0.
 */
package unnamed;

class SpanLabelInfo {
    @SuppressWarnings("unused")
    public void setCaption(String caption) {
    }

    @SuppressWarnings("unused")
    public void setBanner(String banner) {
    }

    @SuppressWarnings("unused")
    public void setRibbon(String ribbon) {
    }

    @SuppressWarnings("unused")
    public void setFlag(String flag) {
    }

    @SuppressWarnings("unused")
    public void setStatusText(String statusText) {
    }

    @SuppressWarnings("unused")
    public void setGroupName(String groupName) {
    }

    @SuppressWarnings("unused")
    public void setTagName(String tagName) {
    }

    @SuppressWarnings("unused")
    public void setSortKey(String sortKey) {
    }

    @SuppressWarnings("unused")
    public void test03(String value) {
    }

    @SuppressWarnings("unused")
    public void setBadgeColor(String badgeColor) {
    }

    @SuppressWarnings("unused")
    public void setLinkUrl(String linkUrl) {
    }

    /**
     * Public and written directly by callers; no method in this class reads or changes it.
     */
    public long weight;
}
