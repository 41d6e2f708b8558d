/*
 * Callbacks from BottomNavigationBar reporting a tab's selection, deselection or repeat tap by
 * index.
 */
package com.melvitro.car.components.navigationbar;

/**
 * Description :底部导航的选中监听器
 */
public interface OnTabSelectedListener {
    void onTabSelected(int position);
    void onTabUnselected(int position);
    void onTabReselected(int position);
}
