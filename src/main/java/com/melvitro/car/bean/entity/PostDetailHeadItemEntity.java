/*
 * Holds a ThreadInfoBean together with one of three numbered row types, which getItemType exposes
 * so a multi-type adapter can render the parts of a post detail header differently.
 */
package com.melvitro.car.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvitro.car.bean.ThreadInfoBean;

public class PostDetailHeadItemEntity implements MultiItemEntity {

    /**
     * Only the values 1 to 3 are defined, and the names give no hint of layout. The constructor
     * also accepts any other int without complaint.
     */
    public final static int TYPE_THREAD_1 = 1;
    public final static int TYPE_THREAD_2 = 2;
    public final static int TYPE_THREAD_3 = 3;

    private int itemType;
    private ThreadInfoBean data;

    public PostDetailHeadItemEntity(int itemType, ThreadInfoBean data) {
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
