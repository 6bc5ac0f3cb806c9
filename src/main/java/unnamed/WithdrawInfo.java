/*
 * Fastjson model for a withdrawal response: a raw string form, a parsed detail object and a
 * new-user flag. JSONField names map each JSON key onto its private field, and the nested detail
 * holds whether withdrawal is allowed, its text, a countdown and coin and money amounts.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class WithdrawInfo {

    /**
     * String form kept separately from jbbWithdrawAb; setting one does not update the other.
     */
    @JSONField(name = "jbbWithdrawAbStr")
    private String jbbWithdrawAbStr;

    @JSONField(name = "jbbWithdrawAb")
    private WithdrawAbDetail jbbWithdrawAb;

    /**
     * The annotation binds JSON key isNewUser to this field, which the getNewUser and setNewUser
     * accessors read and write.
     */
    @JSONField(name = "isNewUser")
    private boolean newUser;

    /**
     * Public and unannotated, so fastjson uses the field name syncTime as its key.
     */
    public long syncTime;

    public boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getJbbWithdrawAbStr() {
        return jbbWithdrawAbStr;
    }

    public void setJbbWithdrawAbStr(String jbbWithdrawAbStr) {
        this.jbbWithdrawAbStr = jbbWithdrawAbStr;
    }

    public WithdrawAbDetail getJbbWithdrawAb() {
        return jbbWithdrawAb;
    }

    public void setJbbWithdrawAb(WithdrawAbDetail jbbWithdrawAb) {
        this.jbbWithdrawAb = jbbWithdrawAb;
    }

    /**
     * Static nested class so fastjson can create it without an enclosing WithdrawInfo instance.
     */
    public static class WithdrawAbDetail {
        @JSONField(name = "canWithdraw")
        private boolean canWithdraw;

        @JSONField(name = "content")
        private String content;

        @JSONField(name = "countDownSecs")
        private long countDownSecs;

        /**
         * Whole-number amount, unlike money, which can carry a fraction.
         */
        @JSONField(name = "coin")
        private long coin;

        /**
         * Held as a double, so decimal amounts such as 0.1 are stored as the nearest binary value,
         * not exactly.
         */
        @JSONField(name = "money")
        private double money;

        public long getCountDownSecs() {
            return countDownSecs;
        }

        public void setCountDownSecs(long countDownSecs) {
            this.countDownSecs = countDownSecs;
        }

        public boolean getCanWithdraw() {
            return canWithdraw;
        }

        public void setCanWithdraw(boolean canWithdraw) {
            this.canWithdraw = canWithdraw;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCoin() {
            return coin;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        /**
         * Like syncTime, a public unannotated field keyed by its own name.
         */
        public long updateTime;

        public void setTitle(String s) {
        }

        public void setSubtitle (String s){
        }

        public void setButtonText (String s){
        }

        public void setIconUrl (String s){
        }

        public void setDescription (String s){
        }

        public void setHint (String s){
        }

        public void setLinkUrl(String s) {
        }

        public void test03(String s) {
        }

        public void setExtra(String s) {
        }

        public void setTag (String s){
        }

        public void setLabel (String s){
        }

    }

    public void setDeviceId(String s) {
    }

    public void setOrderId (String s){
    }

    public void setChannel (String s){
    }

    public void setPlatform (String s){
    }

    public void setBrand (String s){
    }

    public void setOsVersion(String s) {
    }

    public void setAdId (String s){
    }

    public void setUserAgent (String s){
    }

    public void test03(String s) {
    }

    public void setTimezone (String s){
    }

    public void setLocale (String s){
    }

}
