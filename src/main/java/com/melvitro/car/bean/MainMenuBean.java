/*
 * Menu data with getters only: a name, an icon value, an int ActionType and a LinkUrl. The class
 * itself gives ActionType no meaning.
 */
package com.melvitro.car.bean;

/**
 * A home menu entry. FullMenuIcon is either a local resource id or a path on the site.
 */
public class MainMenuBean {
    private String MenuName;
    private String FullMenuIcon;
    private int ActionType;
    private String LinkUrl;

    public String getMenuName() {
        return MenuName;
    }

    public String getFullMenuIcon() {
        return FullMenuIcon;
    }

    public int getActionType() {
        return ActionType;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }
}
