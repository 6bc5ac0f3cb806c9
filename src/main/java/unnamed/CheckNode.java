/*
 * Holds one checked node's details: a class name, an id name, its depth under a parent, its index
 * among siblings, expected text and a pass or fail status. It is a plain mutable bean with setters
 * and getters, a field-by-field toString for logging, and a clone for copying a node before
 * changing it.
 */
package unnamed;

public class CheckNode implements Cloneable {
    private String className;
    private boolean correctStatus;
    private int childIndex;
    /**
     * Depth of the node's parent in its tree; nothing here checks the range.
     */
    private int parentDeep;
    private String checkNodeIdName;
    private String correctText;

    public void setCorrectStatus(boolean correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setParentDeep(int parentDeep) {
        this.parentDeep = parentDeep;
    }

    public void setCheckNodeIdName(String checkNodeIdName) {
        this.checkNodeIdName = checkNodeIdName;
    }

    public String getCheckNodeIdName() {
        return checkNodeIdName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public String getClassName() {
        return className;
    }

    public void setCorrectText(String correctText) {
        this.correctText = correctText;
    }

    public boolean isCorrectStatus() {
        return correctStatus;
    }

    /**
     * super.clone copies every field shallowly; the String fields are immutable, so the copy can
     * be changed through its setters without touching the original.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // On failure the caller gets this same instance back, not a copy.
            o = this;
        }

        return o;
    }

    public int getParentDeep() {
        return parentDeep;
    }

    public String getCorrectText() {
        return correctText;
    }

    public int getChildIndex() {
        return childIndex;
    }

    @Override
    public String toString() {
        return "CheckNode{" +
                "className='" + className + '\'' +
                ", correctStatus=" + correctStatus +
                ", parentDeep=" + parentDeep +
                ", correctText='" + correctText + '\'' +
                ", childIndex=" + childIndex +
                ", checkNodeIdName='" + checkNodeIdName + '\'' +
                '}';
    }
}
