/*
 * Holds one contact's name and phone number as unvalidated strings; toString quotes both values,
 * so a missing name prints as name='null'.
 */
package com.obraren.business.bean;

/*
 * 联系人bean
 */
public class PhoneDto {
    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    @Override
    public String toString() {
        return "PhoneDto{" +
                "name='" + name + '\'' +
                ", telPhone='" + telPhone + '\'' +
                '}';
    }
}
