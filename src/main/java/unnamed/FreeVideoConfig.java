/*
 * Settings bean whose five string values are mapped by fastjson's @JSONField and read through
 * getters; toString prints them under the label FreeVideoConfigBean.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

//免看视频配置
public class FreeVideoConfig{

  @JSONField
  public String adNum;
  @JSONField
  public String pushNum;
  @JSONField
  public String pushTimer;
  @JSONField
  public String popupTimer;
  @JSONField
  public String popupNum;
  public long updateTime;

  public String  getAdNum() {
    return adNum;
  }

  public String  getPushNum(){
    return pushNum;
  }

  public String  getPushTimer(){
    return pushTimer;
  }

  public String getPopupTimer(){
    return popupTimer;
  }

  public String getPopupNum() {
    return popupNum;
  }

  @Override
  public String toString() {
    // Each value is wrapped in single quotes, so a null field prints as 'null'.
    return "FreeVideoConfigBean{" +
      "adNum='" + adNum + '\'' +
      ", pushNum='" + pushNum + '\'' +
      ", pushTimer='" + pushTimer + '\'' +
      ", popupTimer='" + popupTimer + '\'' +
      ", popupNum='" + popupNum + '\'' +
      '}';
  }

  public void ignoreText(String t){}
  public void discardText(String t){}
  public void skipText(String t){}
  public void dropText(String t){}
  public void consumeText(String t){}
  public void acceptText(String t){}
  public void test03(String t){}
  public void absorbText(String t){}
  public void swallowText(String t){}
  public void muteText(String t){}
  public void dismissText(String t){}
}
