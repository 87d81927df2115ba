/*
 * Plain holder for one address-book entry, with a name, a phone number and an id. The two-argument
 * constructor leaves id at 0 until setId is called, and ContactUtils builds entries that way.
 */
package com.solbevio.code.util;

/**
 * 手机联系人（同步到手环）
 */
public class ContactInfo {
    private int id;
    private String name;
    private String phone;

    public ContactInfo() {
    }

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "ContactInfo{id=" + id + ", name='" + name + "', phone='" + phone + "'}";
    }
}
