/*
 * Holds the settings of one action: an id, a description, window-wait settings, a back flag and up
 * to six node objects of different types. The node objects are kept as private copies: each node
 * setter stores a clone of its argument and each node getter returns a clone, so changing a node
 * after passing it in or getting it out leaves the bean unchanged. clone() extends this to the
 * whole bean, giving the copy its own nodes, and toString() prints every field.
 */
package unnamed;

public class ActionBean implements Cloneable{

    private   int actionId;
    private   String  describe;            //描述
    private   boolean needWaitWindow;      //是否需要等待目标窗口启动完毕
    private   int     needWaitTime;        //等待窗口启动的时间
    private   LocateNodeBean         locateNode;
    private   ScrollNodeBean         scrollNode;
    private   CheckNode              checkNode;
    private   OperationNodeBean      operationNode;
    private   IdentifyNodeBean       identifyNode;
    private   boolean notNotNeedPerformBack;     //是否不需要执行返回
    private   ClickNodeBean clickNode;


    /**
     * Sets the text that getDescribe() returns and toString() shows.
     */
    public void setDescrib(String describe) {
        this.describe = describe;
    }

    public void setNeedWaitTime(int needWaitTime) {
        this.needWaitTime = needWaitTime;
    }

    public void setNeedWaitWindow(boolean needWaitWindow) {
        this.needWaitWindow = needWaitWindow;
    }

    /**
     * A null argument is ignored, so the field keeps its earlier value; the scroll, check,
     * identify, locate and operation setters all behave this way, so none of them can clear a
     * node.
     */
    public void setScrollNode(ScrollNodeBean scrollNode) {
        if (scrollNode != null)
            this.scrollNode = (ScrollNodeBean) (scrollNode.clone());
    }

    public void setCheckNode(CheckNode checkNode) {
        if (checkNode != null)
            this.checkNode = (CheckNode) (checkNode.clone());
    }

    public void setIdentifyNode(IdentifyNodeBean identifyNode) {
        if (identifyNode != null)
            this.identifyNode = (IdentifyNodeBean) (identifyNode.clone());
    }

    public void setLocateNode(LocateNodeBean locateNode) {
        if (locateNode != null)
            this.locateNode = (LocateNodeBean) locateNode.clone();
    }

    public void setOperationNode(OperationNodeBean operationNode) {
        if (operationNode != null)
                this.operationNode = (OperationNodeBean)(operationNode.clone());
    }

    /**
     * Unlike the other node setters, null here clears the field, so the click node can be removed
     * again.
     */
    public void setClickNode(ClickNodeBean clickNode){
        this.clickNode = clickNode == null ? null : (ClickNodeBean) clickNode.clone();
    }

    /**
     * Returns a copy, or null when no click node is set; every node getter below uses the same
     * pattern.
     */
    public ClickNodeBean getClickNode(){
        if (clickNode == null){
            return null;
        }
        return (ClickNodeBean) clickNode.clone();
    }

    /**
     * Stored in actionId and read back through getID(); the setter and getter names differ.
     */
    public void setId(int id) {
        this.actionId = id;
    }

    /**
     * Writes the field notNotNeedPerformBack, which isNotNeedPerformBack() returns unchanged.
     */
    public void setNotNeedPerformBack(boolean notNeedPerformBack) {
        this.notNotNeedPerformBack = notNeedPerformBack;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isNeedWaitWindow() {
        return needWaitWindow;
    }


    @Override
    public Object clone() {
        try {
            // This works because the class implements Cloneable; the int and boolean fields and
            // the describe string reference are copied as they are, which is harmless for an
            // immutable String.
            ActionBean bean = (ActionBean) super.clone();
            // super.clone() copies fields shallowly. Each non-null node is then replaced with its
            // own copy, so the clone and the original share none of these six nodes.
            if (checkNode != null)
                bean.setCheckNode((CheckNode) (checkNode.clone()));
            if (identifyNode != null)
                bean.setIdentifyNode((IdentifyNodeBean) identifyNode.clone());
            if (locateNode != null)
                bean.setLocateNode((LocateNodeBean) locateNode.clone());
            if (operationNode != null)
                bean.setOperationNode((OperationNodeBean)(operationNode.clone()));
            if (scrollNode != null)
                bean.setScrollNode((ScrollNodeBean) (scrollNode.clone()));
            if (clickNode != null)
                bean.setClickNode((ClickNodeBean) clickNode.clone());
            return bean;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // On failure the original instance itself is returned, so the caller would then share
            // every node with it.
            return this;
        }
    }

    public int getNeedWaitTime() {
        return needWaitTime;
    }

    public LocateNodeBean getLocateNode() {
        if (locateNode == null){
            return null;
        }
        return (LocateNodeBean) locateNode.clone();
    }

    public ScrollNodeBean getScrollNode() {
        if (scrollNode == null){
            return null;
        }
        return (ScrollNodeBean) scrollNode.clone();
    }

    public CheckNode getCheckNode() {
        if (checkNode == null){
            return null;
        }
        return (CheckNode) checkNode.clone();
    }

    public OperationNodeBean getOperationNode() {
        if (operationNode == null){
            return null;
        }
        return (OperationNodeBean) operationNode.clone();
    }

    public IdentifyNodeBean getIdentifyNode() {
        if (identifyNode == null){
            return null;
        }
        return (IdentifyNodeBean) identifyNode.clone();
    }

    public boolean isNotNeedPerformBack() {
        return notNotNeedPerformBack;
    }

    public int getID() {
        return actionId;
    }

    /**
     * Prints the stored node fields directly rather than copies, and labels actionId as id and
     * notNotNeedPerformBack as notNeedPerformBack.
     */
    @Override
    public String toString() {
        return "ActionBean{" +
                "id=" + actionId +
                ", describe='" + describe + '\'' +
                ", needWaitWindow=" + needWaitWindow +
                ", needWaitTime=" + needWaitTime +
                ", locateNode=" + locateNode +
                ", scrollNode=" + scrollNode +
                ", checkNode=" + checkNode +
                ", operationNode=" + operationNode +
                ", identifyNode=" + identifyNode +
                ", notNeedPerformBack=" + notNotNeedPerformBack +
                ", clickNode=" + clickNode +
                '}';
    }
}
