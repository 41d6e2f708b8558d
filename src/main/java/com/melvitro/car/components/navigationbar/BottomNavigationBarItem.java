/*
 * Holds three values fixed at construction; there is no setter, and the getters return the values
 * as given, with no check for null or zero.
 */
package com.melvitro.car.components.navigationbar;

/**
 * One tab of BottomNavigationBar: its title and its normal and selected icons.
 */
public class BottomNavigationBarItem {

    private String name;
    private int drawableResource;
    private int drawableResourceSelected;

    /**
     * Arguments are stored as passed, so a null name is returned unchanged by getName.
     */
    public BottomNavigationBarItem(String name, int drawableResource, int drawableResourceSelected) {
        this.name = name;
        this.drawableResource = drawableResource;
        this.drawableResourceSelected = drawableResourceSelected;
    }

    public String getName() {
        return name;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public int getDrawableResourceSelected() {
        return drawableResourceSelected;
    }
}
