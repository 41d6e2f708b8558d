/*
 * Pairs a ThreadInfoBean with an int row type that getItemType reports to a multi-type list
 * adapter, so one list can mix several post layouts.
 */
package com.melvitro.car.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvitro.car.bean.ThreadInfoBean;

public class CircleItemEntity implements MultiItemEntity {

    /**
     * These numbers overlap other entity classes with different meanings: 1 is the big type here
     * but the small type in AllMediaItemEntity. Read each type with its own class's constants.
     */
    public final static int TYPE_SINGLE_BIG = 1;
    public final static int TYPE_SINGLE_THREE = 2;//3张图片
    public final static int TYPE_SINGLE_VIDEO = 3;//视频

    private int itemType;
    private ThreadInfoBean data;

    public CircleItemEntity(int itemType, ThreadInfoBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ThreadInfoBean getData() {
        return data;
    }

    public void setData(ThreadInfoBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
