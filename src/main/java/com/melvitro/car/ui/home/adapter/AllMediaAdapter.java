/*
 * Binds each recommended media account into a list row showing its logo, name, description,
 * follower count and a follow button, with load-more support from the base adapter. A tap on the
 * button opens SignUpActivity when no user is logged in; otherwise it sends a follow or unfollow
 * request through the web API. The button and the bound item change only after the server reports
 * success. The item's isFollow value is the one state shared by binding and the click path, so
 * rebinding after a toggle shows the new state.
 */
package com.melvitro.car.ui.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.RecommendMediaBean;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllMediaAdapter extends BaseQuickAdapter<RecommendMediaBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Every row inflates the same layout; no item types are registered.
     */
    public AllMediaAdapter() {
        super(R.layout.activity_all_media_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMediaBean item) {
        ShapeableImageView imgCover = helper.itemView.findViewById(R.id.img_cover);
        TextView txtTitle = helper.itemView.findViewById(R.id.txt_title);
        TextView txtDesc = helper.itemView.findViewById(R.id.txt_desc);
        final TextView focusBtn = helper.itemView.findViewById(R.id.txt_focus);
        ImageView imgV =  helper.itemView.findViewById(R.id.img_v);
        TextView txtFans =  helper.itemView.findViewById(R.id.txt_fans);
        txtFans.setText("粉丝数 " + item.getFollowCount());

        ImageLoaderHelper.displayImage(item.getFullLogo(), imgCover, R.mipmap.image_normal);
        txtTitle.setText(item.getMediaName());
        txtDesc.setText(item.getDescription());
        // isFollow equal to 1 means followed, and any other value, including 0, shows the
        // unfollowed label; the selected state set here decides both the text below and the
        // button's look.
        focusBtn.setSelected(item.getIsFollow() == 1);
        if (focusBtn.isSelected()) {
            focusBtn.setText("已关注");
        } else {
            focusBtn.setText("+ 关注");
        }
        // A new listener is set on each bind so it captures the item now bound to this recycled
        // row rather than an earlier one.
        focusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.isLogin(v.getContext())) {
                    handleToggleFocus(focusBtn, item);
                } else {
                    Intent intent = new Intent(helper.itemView.getContext(), SignUpActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Picks the request from the item's follow value, read once here and captured by the callback.
     * For example, isFollow 1 gives the remove call, and on success the button is deselected,
     * shows the follow label and isFollow becomes 0.
     */
    private void handleToggleFocus(final TextView focusBtn, final RecommendMediaBean item) {
        boolean follow = item.getIsFollow() == 1;
        String method;
        if (follow) {
            method = "removeMediaFollow";
        } else {
            method = "addMediaFollow";
        }
        MyRetrofit.getWebApi().toggleMediaFollow(method, item.getMediaId(),
                CurrentUserRepository.getCurrentUserId(focusBtn.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        // Nothing changes until the server answers with success, so a failed
                        // request leaves the row as it was and only shows the error message.
                        focusBtn.setSelected(!follow);
                        focusBtn.setText(follow ? "+ 关注" : "已关注");
                        // Writing back into the item keeps a later rebind of this row in step with
                        // the button.
                        item.setIsFollow(!follow ? 1 : 0);
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
