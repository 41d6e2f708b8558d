/*
 * Carries a tab index and a bottom-bar visibility flag. Each constructor sets only its own
 * arguments, so an index left unset stays 0 and a flag left unset stays true.
 */
package com.melvitro.car.constant.rxevent;

public class ChangeNavigationBarEvent {

    private int index;
    public boolean isVisBottomBar = true;

    public ChangeNavigationBarEvent(int index) {
        this.index = index;
    }


    public ChangeNavigationBarEvent(boolean isVisBottomBar) {
        this.isVisBottomBar = isVisBottomBar;
    }

    public ChangeNavigationBarEvent(int index,boolean isVisBottomBar) {
        this.index = index;
        this.isVisBottomBar = isVisBottomBar;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
