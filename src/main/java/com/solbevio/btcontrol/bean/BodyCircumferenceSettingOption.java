package com.solbevio.btcontrol.bean;

/**
 * One row of the body-circumference settings list: its name, its icon (a drawable resource, 0 for
 * none) and the kind of row, which decides the row layout and what a tap opens.
 */
public class BodyCircumferenceSettingOption {

    public enum Type {
        Sort
    }

    private final String name;
    private final int resId;
    private final Type type;

    public BodyCircumferenceSettingOption(String name, int resId, Type type) {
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
