/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. An ad failure as given to the listeners: a code and a description.
 */
package com.thinkup.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", desc=" + desc + "}";
    }
}
