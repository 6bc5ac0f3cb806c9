/*
 * Holds a sign-in response that fastjson maps to and from JSON through the JSONField names, each
 * equal to its Java field name. It carries the consecutive sign-in count, coin totals, pop-up
 * texts and two URLs, exposed through plain getters and setters.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class SignInfo {

    /**
     * Label reads consecutive sign-in days.
     */
    @JSONField(label = "连续签到天数", name = "signCount")
    private int signCount;

    /**
     * Label reads my cash beans.
     */
    @JSONField(label = "我的现金豆", name = "coin")
    private int coin;

    /**
     * Kept as the received string; this class does not parse it.
     */
    @JSONField(name = "lastSign")
    private String lastSign;

    @JSONField(name = "goldPigUrl")
    private String goldPigUrl;

    @JSONField(name = "jumpUrl")
    private String jumpUrl;

    /**
     * Label reads total cash beans earned.
     */
    @JSONField(label = "累计赚取现金豆", name = "totalAddCoin")
    private int totalAddCoin;

    /**
     * The three texts below are stored as received; nothing here checks or formats them.
     */
    @JSONField(name = "withdrawFailureContent")
    private String withdrawFailureContent;

    @JSONField(name = "popUpTitle")
    private String popUpTitle;

    @JSONField(name = "popUpContent")
    private String popUpContent;

    /**
     * Like the other int fields, coin stays 0 unless it is set or present in the JSON.
     */
    public int getCoin() {
        return this.coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getSignCount() {
        return this.signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getLastSign() {
        return this.lastSign;
    }

    public void setLastSign(String lastSign) {
        this.lastSign = lastSign;
    }

    public String getGoldPigUrl() {
        return this.goldPigUrl;
    }

    public void setGoldPigUrl(String goldPigUrl) {
        this.goldPigUrl = goldPigUrl;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getTotalAddCoin() {
        return this.totalAddCoin;
    }

    public void setTotalAddCoin(int totalAddCoin) {
        this.totalAddCoin = totalAddCoin;
    }

    public String getWithdrawFailureContent() {
        return this.withdrawFailureContent;
    }

    public void setWithdrawFailureContent(String withdrawFailureContent) {
        this.withdrawFailureContent = withdrawFailureContent;
    }

    public String getPopUpTitle() {
        return this.popUpTitle;
    }

    public void setPopUpTitle(String popUpTitle) {
        this.popUpTitle = popUpTitle;
    }

    public String getPopUpContent() {
        return this.popUpContent;
    }

    public void setPopUpContent(String popUpContent) {
        this.popUpContent = popUpContent;
    }

    public long lastUpdate;

    public void noOpDaxb(String value) {

    }

    public void noOpEamu(String value) {

    }

    public void noOpEekr(String value) {

    }

    public void noOpQzxx(String value) {

    }

    public void noOpTest03(String value) {

    }

    public void noOpHzyb(String value) {

    }

    public void noOpKjbw(String value) {

    }

    public void noOpJsdi(String value) {

    }

    public void noOpZbhj(String value) {

    }

    public void noOpNpox(String value) {

    }

    public void noOpXfat(String value) {

    }
}
