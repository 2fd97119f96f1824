package com.velvino.core.config.model;

/**
 * One choice of a settings dialog (font size, background play): the label shown and the value
 * stored. Gson fills it from a settings section's "items".
 */
public class SettingsFontItem {
    public String type;
    public int fontValue;

    public String getType() {
        return type;
    }

    public int getFontValue() {
        return fontValue;
    }
}
