/*
 * Wraps a NewsBean with the int row type that a multi-type list adapter reads through getItemType
 * to choose a layout for each news item.
 */
package com.melvitro.car.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvitro.car.bean.NewsBean;

public class NewsItemEntity implements MultiItemEntity {

    public final static int TYPE_SINGLE_SMALL = 1;
    public final static int TYPE_SINGLE_BIG = 2;
    public final static int TYPE_SINGLE_THREE = 3;//3张图片

    /**
     * Stored unchecked, so a value outside 1 to 3 passes through unchanged. setItemType lets a
     * caller change the row type later without replacing the bean.
     */
    private int itemType;
    private NewsBean data;

    public NewsItemEntity(int itemType, NewsBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public NewsBean getData() {
        return data;
    }

    public void setData(NewsBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
