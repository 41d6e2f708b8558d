/*
 * Shows a post's comments, one row per CommentBean, with the author's avatar and name, the message
 * and the creation time; convertCommentItem is static so other lists can bind the same row.
 */
package com.melvitro.car.ui.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.helper.ImageLoaderHelper;

public class PostDetailAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

    public PostDetailAdapter() {
        super(R.layout.post_detail_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentBean item) {
        convertCommentItem(baseViewHolder, item);
    }

    /**
     * Unlike the feed rows, the avatar URL is passed to the loader as given, with no API base
     * prefixed, and R.mipmap.header_empty is the placeholder.
     */
    public static void convertCommentItem(BaseViewHolder helper, CommentBean item) {
        ImageView avatarAuthor = helper.getView(R.id.avatar_author);
        TextView txtAuthor = helper.getView(R.id.txt_author);
        TextView content = helper.getView(R.id.content);
        TextView time = helper.getView(R.id.time);
        ImageLoaderHelper.displayImage(item.getHeadImgUrl(), avatarAuthor, R.mipmap.header_empty);
        txtAuthor.setText(item.getUserName());
        content.setText(item.getPostMessage());
        time.setText(item.getStrCreateTime());

    }
}
