/*
 * Binds a grid of picked images for a new post. An item of type "add" shows the add icon, and
 * every other item loads its URL through the picture selector's global image engine. Each cell is
 * a square one third of the usable screen width, fixed when the adapter is built. Taps report the
 * item's type and current position to the `onPostDynamicClick` callback, which decides whether to
 * add or preview.
 */
package com.melvitro.car.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.PostDynamicBean;
import com.hanyousoft.hylibrary.util.Utils;
import com.luck.picture.lib.config.PictureSelectionConfig;

public class PostDynamicAdapter extends BaseQuickAdapter<PostDynamicBean, BaseViewHolder> {

    private onPostDynamicClick onPostDynamicClick;
    private int width;
    public PostDynamicAdapter(Context context, onPostDynamicClick onPostDynamicClick) {
        super(R.layout.layout_post_dynamic_item);
        this.onPostDynamicClick = onPostDynamicClick;
        // Calculated once as (screen width − 56dp) / 3; for example, 1080px minus 168px gives
        // 304px. The context must be an Activity because of the cast.
        width = (Utils.getScreenWidth((Activity)context) - Utils.dip2px(context, 56)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDynamicBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        helper.itemView.setLayoutParams(new LinearLayout.LayoutParams(width,width));
        if (item.getType().equals("add")){
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(R.mipmap.nav_add);
        }else{
            // If no image engine has been set on the picture selector config, this cell's image is
            // not loaded.
            if (PictureSelectionConfig.imageEngine != null) {
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                PictureSelectionConfig.imageEngine.loadGridImage(helper.itemView.getContext(), item.getUrl(), imageView);
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPostDynamicClick != null){
                    // Uses the holder's adapter position at tap time, not the bind-time position,
                    // so the index stays correct after earlier items are removed.
                    onPostDynamicClick.onItemClick(item.getType(),helper.getAdapterPosition());
                }
            }
        });
    }

    public interface onPostDynamicClick{
        void onItemClick(String type,int position);
    }
}
