/*
 * Holds one entry of the right-top menu as an unchangeable pair of drawable resource id and text,
 * which RightTopMenu turns into a row.
 */
package com.dradetix.baseproject.widget.righttopmenu;

/**
 * 右上角菜单的一项
 */
public class MenuItem {
    private final int icon;
    private final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
