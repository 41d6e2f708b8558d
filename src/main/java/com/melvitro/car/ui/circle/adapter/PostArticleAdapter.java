/*
 * Drives the editor list for a post's content blocks, where each PostArticleBean is a text, image
 * or video block. convert shows or hides the media preview and play badge from the block's type
 * and fills its text. The up, down, delete and add buttons hand the row's current adapter position
 * to the callback given to the constructor, which is responsible for changing the list. getAllData
 * returns the list last given to setNewInstance.
 */
package com.melvitro.car.ui.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.PostArticleBean;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.util.List;

public class PostArticleAdapter extends BaseQuickAdapter<PostArticleBean, BaseViewHolder> {

    public PostArticleAdapter(onPostItemOptCallBack onPostItemOptCallBack) {
        super(R.layout.layout_post_article_item);
        this.onPostItemOptCallBack = onPostItemOptCallBack;
    }

    /**
     * Assigned only in setNewInstance, so getAllData returns null until that method has been
     * called.
     */
    private List<PostArticleBean> postArticleBeanList;
    private onPostItemOptCallBack onPostItemOptCallBack;
    
    public List<PostArticleBean> getAllData() {
        return postArticleBeanList;
    }

    @Override
    public void setNewInstance(List<PostArticleBean> list) {
        // The base adapter is updated first, and then the same list reference is kept for
        // getAllData.
        super.setNewInstance(list);
        postArticleBeanList = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostArticleBean postArticleBean) {
        RelativeLayout mediaLayout = baseViewHolder.getView(R.id.media);
        ImageView image = baseViewHolder.getView(R.id.image);
        ImageView videoPlay = baseViewHolder.getView(R.id.videoPlay);
        TextView content = baseViewHolder.getView(R.id.content);
        ImageView up = baseViewHolder.getView(R.id.up);
        ImageView down = baseViewHolder.getView(R.id.down);
        ImageView delete = baseViewHolder.getView(R.id.delete);
        ImageView addItem = baseViewHolder.getView(R.id.add_item);

        // Text blocks hide the media area, and any other type loads a preview from the local media
        // path.
        if (postArticleBean.getType().equals("text")) {
            mediaLayout.setVisibility(View.GONE);
        } else {
            mediaLayout.setVisibility(View.VISIBLE);
            // The preview is loaded through the picture selector's shared image engine, and
            // loading is skipped when no engine has been set.
            if (PictureSelectionConfig.imageEngine != null) {
                PictureSelectionConfig.imageEngine.loadGridImage(baseViewHolder.itemView.getContext(),
                        postArticleBean.getLocalMedia().getPath(), image);
            }
        }
        // The play badge shows only for the "video" type, whatever the media area's visibility.
        videoPlay.setVisibility(postArticleBean.getType().equals("video") ? View.VISIBLE : View.GONE);
        // Empty content clears the TextView's text.
        if (!TextUtils.isEmpty(postArticleBean.getContent())) {
            content.setText(postArticleBean.getContent());
        } else {
            content.setText("");
        }

        // The position is read when the click happens, not when the row is bound, so the callback
        // gets the row's index after earlier moves or deletions.
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPostItemOptCallBack != null) {
                    onPostItemOptCallBack.onItemUp(baseViewHolder.getAdapterPosition());
                }
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPostItemOptCallBack != null) {
                    onPostItemOptCallBack.onItemDown(baseViewHolder.getAdapterPosition());
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPostItemOptCallBack != null) {
                    onPostItemOptCallBack.onItemDelete(baseViewHolder.getAdapterPosition());
                }
            }
        });

        addItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPostItemOptCallBack != null) {
                    onPostItemOptCallBack.onItemAdd(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Implemented by the screen that owns the list; each method receives the adapter position of
     * the tapped row.
     */
    public interface onPostItemOptCallBack {
        void onItemUp(int position);

        void onItemDown(int position);

        void onItemDelete(int position);

        void onItemAdd(int position);
    }
}
