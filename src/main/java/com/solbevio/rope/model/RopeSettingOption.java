package com.solbevio.rope.model;

/**
 * A row of the rope settings list; the type's ordinal is the row's view type.
 */
public class RopeSettingOption {

    public enum Type {
        MusicSetting,
        SpeedSetting,
        VoiceSetting
    }

    private String name;
    private int resId;
    private Type type;

    public RopeSettingOption(String name, int resId, Type type) {
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public Type getType() {
        return type;
    }
}
