/*
 * Holds one wearable's screen and watch-face capabilities as a plain mutable value. The
 * constructor sets all nine fields at once, after which each getter returns and each setter
 * replaces a single field, and toString renders them all as text. Nothing is validated, derived or
 * shared, so every value reads back exactly as it was stored.
 */
package com.solbevio.wearable.model;

public class WearableScreenInfo {
    @Override
    public String toString() {
        // Booleans print as true/false and byte codes as signed decimal numbers, so this text is
        // meant for reading rather than for parsing back into an object.
        return "WearableScreenInfo{" +
                "screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", suportDigitPan=" + suportDigitPan +
                ", supportAnalogPan=" + supportAnalogPan +
                ", backgrounFormat=" + backgrounFormat +
                ", panProtocolType=" + panProtocolType +
                ", binMaxSize=" + binMaxSize +
                ", panShape=" + panShape +
                ", suportCustomWallpaper=" + suportCustomWallpaper +
                '}';
    }

    /**
     * 屏幕宽度，单位（像素）
     */
    private int screenWidth;

    /**
     * 屏幕高度,单位（像素）
     */
    private int screenHeight;

    /**
     * 是否支持数字表盘
     */
    private boolean suportDigitPan;

    /**
     * 是否支持指针表盘
     */
    private boolean supportAnalogPan;

    /**
     * 背景图片格式
     */
    private byte backgrounFormat;

    /**
     * 表盘协议类型
     */
    private int panProtocolType;

    /**
     * 最大表盘包大小
     */
    private long binMaxSize;

    /**
     * 表盘形状
     */
    private byte panShape;

    /**
     * 是否支持设置自定义表盘
     */
    private boolean suportCustomWallpaper;

    /**
     * Arguments map one to one onto fields in the order declared; the two adjacent boolean flags
     * can be swapped by a caller without a compile error, so the order shown must be kept.
     */
    public WearableScreenInfo(int screenWidth, int screenHeight, boolean suportDigitPan, boolean supportAnalogPan,
                              byte backgrounFormat, int panProtocolType, long binMaxSize, byte panShape, boolean suportCustomWallpaper) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.suportDigitPan = suportDigitPan;
        this.supportAnalogPan = supportAnalogPan;
        // Byte codes are kept as raw signed bytes; a code above 127 that is cast in reads back
        // negative here and through getBackgrounFormat.
        this.backgrounFormat = backgrounFormat;
        this.panProtocolType = panProtocolType;
        // No bound is enforced, so zero or a negative size is stored as given.
        this.binMaxSize = binMaxSize;
        this.panShape = panShape;
        this.suportCustomWallpaper = suportCustomWallpaper;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public boolean isSuportDigitPan() {
        return suportDigitPan;
    }

    public void setSuportDigitPan(boolean suportDigitPan) {
        this.suportDigitPan = suportDigitPan;
    }

    public boolean isSupportAnalogPan() {
        return supportAnalogPan;
    }

    public void setSupportAnalogPan(boolean supportAnalogPan) {
        this.supportAnalogPan = supportAnalogPan;
    }

    public byte getBackgrounFormat() {
        return backgrounFormat;
    }

    public void setBackgrounFormat(byte backgrounFormat) {
        this.backgrounFormat = backgrounFormat;
    }

    public int getPanProtocolType() {
        return panProtocolType;
    }

    public void setPanProtocolType(int panProtocolType) {
        this.panProtocolType = panProtocolType;
    }

    public long getBinMaxSize() {
        return binMaxSize;
    }

    /**
     * Like every setter here, this replaces the value with no check and no effect on any other
     * field.
     */
    public void setBinMaxSize(long binMaxSize) {
        this.binMaxSize = binMaxSize;
    }

    public byte getPanShape() {
        return panShape;
    }

    public void setPanShape(byte panShape) {
        this.panShape = panShape;
    }

    public boolean isSuportCustomWallpaper() {
        return suportCustomWallpaper;
    }

    public void setSuportCustomWallpaper(boolean suportCustomWallpaper) {
        this.suportCustomWallpaper = suportCustomWallpaper;
    }
}
