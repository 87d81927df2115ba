package com.solbevio.code.theme;

/**
 * A skin built into the app (assets/skin/&lt;packName&gt;; null for the default blue theme): its main
 * colour, preview and cover images, whether it needs VIP and whether it is the skin in use.
 */
public class InnerThemeSkin {

    private final String packName;
    private final int color;
    private int previewImg;
    private int coverImg;
    private boolean forVip;
    private boolean currentTheme;

    public InnerThemeSkin(String packName, int color) {
        this.packName = packName;
        this.color = color;
    }

    public void setPreviewImg(int previewImg) {
        this.previewImg = previewImg;
    }

    public void setCoverImg(int coverImg) {
        this.coverImg = coverImg;
    }

    public void setForVip(boolean forVip) {
        this.forVip = forVip;
    }

    public void setCurrentTheme(boolean currentTheme) {
        this.currentTheme = currentTheme;
    }

    public String getPackName() {
        return packName;
    }

    public int getColor() {
        return color;
    }

    public int getPreviewImg() {
        return previewImg;
    }

    public int getCoverImg() {
        return coverImg;
    }

    public boolean isForVip() {
        return forVip;
    }

    public boolean isCurrentTheme() {
        return currentTheme;
    }
}
