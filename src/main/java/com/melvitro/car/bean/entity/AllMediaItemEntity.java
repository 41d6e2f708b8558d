/*
 * Pairs an AllMediaItemBean with an int row type that getItemType hands to a multi-type list
 * adapter from the chad adapter library, so the adapter can pick a layout for each item.
 */
package com.melvitro.car.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvitro.car.bean.AllMediaItemBean;

public class AllMediaItemEntity implements MultiItemEntity {

    public final static int TYPE_SINGLE_SMALL = 1;
    public final static int TYPE_SINGLE_BIG = 2;
    public final static int TYPE_SINGLE_THREE = 3;//3张图片

    /**
     * The type is not checked against the constants above. Any int is stored and returned as is,
     * and setItemType may change it after construction.
     */
    private int itemType;
    private AllMediaItemBean data;

    public AllMediaItemEntity(int itemType, AllMediaItemBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AllMediaItemBean getData() {
        return data;
    }

    public void setData(AllMediaItemBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
