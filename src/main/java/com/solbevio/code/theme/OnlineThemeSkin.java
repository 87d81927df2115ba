package com.solbevio.code.theme;

/**
 * An online skin of the theme settings list: the server's description of it and whether it is the
 * skin in use.
 */
public class OnlineThemeSkin {

    private final OnlineThemeConfigRespBean.ContentDTO beanDto;
    private boolean currentTheme;

    public OnlineThemeSkin(OnlineThemeConfigRespBean.ContentDTO beanDto) {
        this.beanDto = beanDto;
    }

    public OnlineThemeConfigRespBean.ContentDTO getBeanDto() {
        return beanDto;
    }

    public void setCurrentTheme(boolean currentTheme) {
        this.currentTheme = currentTheme;
    }

    public boolean isCurrentTheme() {
        return currentTheme;
    }
}
