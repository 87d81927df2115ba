package com.solbevio.code.util;

/**
 * 八电极分段指标的等级结果：0 偏低，1 标准，2 偏高
 */
public class Rn8Item {
    private int level;
    private String levelStr;
    private int levelColor;

    public Rn8Item(int level, String levelStr, int levelColor) {
        this.level = level;
        this.levelStr = levelStr;
        this.levelColor = levelColor;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Localised name of the level.
     */
    public String getLevelStr() {
        return levelStr;
    }

    /**
     * Color value (ARGB) of the level.
     */
    public int getLevelColor() {
        return levelColor;
    }
}
