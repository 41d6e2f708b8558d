/*
 * Wraps one ThreadForClubBean with an integer layout type, so a multi-type list adapter can choose
 * the item's layout from getItemType; the type is set in the constructor and can be replaced later
 * with setItemType.
 */
package com.melvitro.car.ui.circle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvitro.car.bean.ThreadForClubBean;

public class CirclePostItemEntity implements MultiItemEntity {

    /**
     * These three constants are the values meant for itemType, but neither the constructor nor the
     * setter checks the value passed in.
     */
    public static final int TYPE_SINGLE_BIG = 1;//单列带封面图
    public static final int TYPE_SINGLE_THREE = 2;//单列三张图
    public static final int TYPE_SINGLE_VIDEO = 3;//单列视频

    private int itemType;
    private ThreadForClubBean data;

    public CirclePostItemEntity( int itemType, ThreadForClubBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ThreadForClubBean getData() {
        return data;
    }

    public void setData(ThreadForClubBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
