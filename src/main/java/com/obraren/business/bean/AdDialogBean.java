/*
 * Holds the values for an ad reward dialog: logo and logo animation, titles, gold amounts and
 * their money text, text, tag and color for the top button, text for the bottom button, close
 * settings and ad position. It contains no logic. Each field is read and written only through its
 * getter and setter, and stays at the Java default (null or 0) until set.
 */
package com.obraren.business.bean;

public class AdDialogBean {

    private String titleLogo;
    /**
     * Compared against the TITLE_LOGO_ANIM constants; the default 0 matches none of them.
     */
    private int titleLogoAnim;
    private String title;
    private String subTitle;
    private int currentGold;
    private int addGold;
    /**
     * Kept as ready-made text and never derived from currentGold inside this bean.
     */
    private String currentGoldToMoney;

    private String btnTopText;
    private String btnTopTagText;
    /**
     * Stored as a string; the bean does not parse or check the format.
     */
    private String btnTopColor;

    private String btnBottomText;
    /**
     * Stored as an int rather than a boolean, and the bean gives no meaning to its values.
     */
    private int canClose;
    /**
     * No range check is made here, so zero or negative values pass through unchanged.
     */
    private int delayCloseSecond;
    private String adPosition;

    public String getTitleLogo() {
        return titleLogo;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }

    public int getTitleLogoAnim() {
        return titleLogoAnim;
    }

    public void setTitleLogoAnim(int titleLogoAnim) {
        this.titleLogoAnim = titleLogoAnim;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public String getBtnTopText() {
        return btnTopText;
    }

    public void setBtnTopText(String btnTopText) {
        this.btnTopText = btnTopText;
    }

    public String getBtnTopTagText() {
        return btnTopTagText;
    }

    public void setBtnTopTagText(String btnTopTagText) {
        this.btnTopTagText = btnTopTagText;
    }

    public String getBtnBottomText() {
        return btnBottomText;
    }

    public void setBtnBottomText(String btnBottomText) {
        this.btnBottomText = btnBottomText;
    }

    public int getCanClose() {
        return canClose;
    }

    public void setCanClose(int canClose) {
        this.canClose = canClose;
    }

    public int getDelayCloseSecond() {
        return delayCloseSecond;
    }

    public void setDelayCloseSecond(int delayCloseSecond) {
        this.delayCloseSecond = delayCloseSecond;
    }

    /**
     * 广告位
     */
    public String getAdPosition() {
        return adPosition;
    }

    /**
     * 设置广告位置
     */
    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * 新增多少金币
     */
    public int getAddGold() {
        return addGold;
    }

    public void setAddGold(int addGold) {
        this.addGold = addGold;
    }

    public String getBtnTopColor() {
        return btnTopColor;
    }

    public void setBtnTopColor(String btnTopColor) {
        this.btnTopColor = btnTopColor;
    }

    public String getCurrentGoldToMoney() {
        return currentGoldToMoney;
    }

    public void setCurrentGoldToMoney(String currentGoldToMoney) {
        this.currentGoldToMoney = currentGoldToMoney;
    }

    /**
     * Possible values for titleLogoAnim, held as int constants rather than an enum so they fit the
     * int field directly.
     */
    public interface TITLE_LOGO_ANIM {
        int GOLD = 1;
    }
}
