/*
 * Wraps a RecommendNewsBean with a row type for a multi-type list adapter. This entity defines the
 * widest set of types, running from small, big and three-image rows to video and used-car rows.
 */
package com.melvitro.car.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvitro.car.bean.RecommendNewsBean;

public class RecommendNewsItemEntity implements MultiItemEntity {

    public final static int TYPE_SINGLE_SMALL = 1;
    public final static int TYPE_SINGLE_BIG = 2;
    public final static int TYPE_SINGLE_THREE = 3;//3张图片
    /**
     * Values run 1 to 5 without gaps. Types 4 and 5 are defined only in this entity, so code built
     * on the other entities' constants will not recognise them.
     */
    public final static int TYPE_SMALL_VIDEO = 4;//视频
    public final static int TYPE_SECONDHAND_CAR = 5;//二手车

    private int itemType;
    private RecommendNewsBean data;

    public RecommendNewsItemEntity(int itemType, RecommendNewsBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RecommendNewsBean getData() {
        return data;
    }

    public void setData(RecommendNewsBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
