/*
 * TotalCount is kept apart from the list, so it need not equal the size of CommentBeans on one
 * page.
 */
package com.melvitro.car.bean;

import java.util.List;

public class CommentResultBean {
    private List<CommentBean> CommentBeans;
    private int TotalCount;

    public List<CommentBean> getCommentBeans() {
        return CommentBeans;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
