/*
 * String codes for reminder methods; MESSAGE is sent as "sms".
 */
package unnamed;

/**
 * 提醒方式
 */
public interface NotifyType {
    String CALL = "call";
    String DISTURB = "disturb";
    String MESSAGE = "sms";
    String NOTIFY = "notify";
    String WECHAT = "wechat";
}
