/*
 * Lets the signed-in user change their avatar in one of two ways: tap one of the server's system
 * avatars shown in a four-column grid, or pick one local image and upload it to Qiniu storage. The
 * activity is its own row source for SimpleDataProvider. getData hands back the list fetched in
 * onCreate, convert draws each cell and onItemClick applies a choice. Both paths end in
 * updateAvatarInfo, which writes the new URLs into the stored user bean and pushes the whole
 * profile to the server. It then resyncs the user and closes the screen once that sync succeeds.
 */
package com.melvitro.car.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.bean.QiNiuTokenBean;
import com.melvitro.car.bean.SystemAvatarBean;
import com.melvitro.car.components.CircleImageView;
import com.melvitro.car.components.quickrecyclerview.SimpleDataProvider;
import com.melvitro.car.databinding.ActivityEditAvatarBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.framework.QiNiuUploadHelper;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.util.ChoosePicHelper;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditAvatarActivity extends BaseTopActivity
        implements SimpleDataProvider.QuickRecyclerViewInterface<SystemAvatarBean> {

    /**
     * Created in onCreate and reused for each upload started from the picker.
     */
    private QiNiuUploadHelper qiNiuUploadHelper;
    /**
     * System avatars from getSysHeadIcon. It stays null until that request succeeds, and getData
     * returns it as is.
     */
    List<SystemAvatarBean> avatarBeans;
    ActivityEditAvatarBinding binding;
    /**
     * The current picker selection. It is cleared and refilled on every successful pick and handed
     * back to startPicker on the next tap.
     */
    private List<LocalMedia> localMedia = new ArrayList<>();
    private ChoosePicHelper choosePicHelper;


    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityEditAvatarBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing this makes the activity supply the item layout, cell drawing, click handling and
        // data for the grid.
        SimpleDataProvider<SystemAvatarBean> dataProvider = new SimpleDataProvider<>(this);

        // Four avatars per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.quickRecyclerView.getRecyclerView().setLayoutManager(manager);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);

        qiNiuUploadHelper = new QiNiuUploadHelper();

        // Loads the system avatars once per screen creation. On success the list is stored before
        // onPullRefresh, so the provider can read it through getData.
        MyRetrofit.getWebApi()
                .getSysHeadIcon("getSysHeadIcon")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult<List<SystemAvatarBean>>>() {
                    @Override
                    protected void onSuccess(GsonHttpResult<List<SystemAvatarBean>> httpResult) {
                        avatarBeans = httpResult.getData();
                        dataProvider.onPullRefresh();
                    }

                    @Override
                    protected void onError(String msg) {
                        // On failure the grid is refreshed with whatever getData holds, the
                        // message is shown and the screen closes.
                        dataProvider.onPullRefresh();
                        showToast(msg);
                        finish();
                    }
                });


        choosePicHelper = new ChoosePicHelper(this, new ChoosePicHelper.OnChoosePicCallback() {
            @Override
            public void choosePicSuccess(List<LocalMedia> result) {
                // The selection is replaced rather than appended to, so only the latest pick
                // counts, and only its first entry is uploaded.
                localMedia.clear();
                localMedia.addAll(result);
                if (localMedia != null && localMedia.size() > 0) {
                    // This local variable shadows the field, which is why the field is reached
                    // through EditAvatarActivity.this.
                    LocalMedia localMedia = EditAvatarActivity.this.localMedia.get(0);
                    final List<String> files = new ArrayList<>();
                    files.add(localMedia.getRealPath());
                    showCommonProgressDialog("正在上传...", true);
                    // A fresh Qiniu upload token is requested for each pick. A missing or blank
                    // token ends the attempt with a failure toast before any upload starts.
                    MyRetrofit.getWebApi()
                            .uploadtoken("uploadtoken")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyGsonHttpObserver<GsonHttpResult<QiNiuTokenBean>>() {
                                @Override
                                protected void onSuccess(GsonHttpResult<QiNiuTokenBean> httpResult) {
                                    QiNiuTokenBean qiNiuTokenBean = httpResult.getData();
                                    if (qiNiuTokenBean == null || TextUtils.isEmpty(qiNiuTokenBean.getToken())) {
                                        dismissCommonProgressDialog();
                                        showToast("上传失败");
                                        return;
                                    }
                                    // Uploads the single file path. On success the first returned
                                    // URL becomes both the stored and the full avatar URL, whereas
                                    // a system avatar stores its value and url separately. If the
                                    // URL list comes back empty, the dialog closes and nothing is
                                    // saved.
                                    qiNiuUploadHelper.start(qiNiuTokenBean.getToken(), files, new QiNiuUploadHelper.OnQiNiuUploadCallback() {
                                        @Override
                                        public void onUploadSuccess(ArrayList<String> finishUrls) {
                                            dismissCommonProgressDialog();
                                            if (finishUrls != null && finishUrls.size() > 0) {
                                                String url = finishUrls.get(0);
                                                updateAvatarInfo(url, url);
                                            }
                                        }

                                        @Override
                                        public void onUploadSuccess(Map<String, String> finishUrlsMap) {

                                        }

                                        @Override
                                        public void onUploadFailed() {
                                            dismissCommonProgressDialog();
                                            showToast("上传失败！");
                                        }
                                    });
                                }

                                // The token request failed: the message is shown, the dialog is
                                // closed and no upload happens.
                                @Override
                                protected void onError(String msg) {
                                    showToast(msg);
                                    dismissCommonProgressDialog();
                                }
                            });
                }
            }
        });
        binding.txtUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker with the current selection from localMedia. The result arrives
                // in choosePicSuccess above.
                choosePicHelper.startPicker(false, 1, false, localMedia, true);
            }
        });
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.choose_avatar;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_edit_avatar_item;
    }

    @Override
    public void convert(BaseViewHolder helper, SystemAvatarBean item) {
        // Each grid cell loads the avatar URL into a round image, with R.mipmap.header_empty
        // passed as the fallback image.
        CircleImageView imgAvatar = helper.getView(R.id.img_avatar);
        ImageLoaderHelper.displayImage(item.getUrl(), imgAvatar, R.mipmap.header_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked item is read from the adapter's data at position i. Its value goes into
        // headImgUrl and its url into fullHeadImgUrl.
        SystemAvatarBean avatarBean = (SystemAvatarBean) baseQuickAdapter.getData().get(i);

        updateAvatarInfo(avatarBean.getValue(), avatarBean.getUrl());
    }

    /**
     * Saves the new avatar into the stored user bean before uploading, because uploadUserInfo
     * rereads the bean from CurrentUserRepository rather than taking parameters.
     */
    private void updateAvatarInfo(String headImgUrl, String fullHeadImgUrl) {
        LoginResultBean loginResultBean = CurrentUserRepository.getUserBean(this);
        loginResultBean.setHeadImgUrl(headImgUrl);
        loginResultBean.setFullHeadImgUrl(fullHeadImgUrl);
        CurrentUserRepository.saveUserBean(this, loginResultBean);
        uploadUserInfo();

    }


    private void uploadUserInfo() {
        LoginResultBean loginResultBean = CurrentUserRepository.getUserBean(this);
        // Sends every profile field from the stored bean, not just the avatar; "" + getSex() turns
        // the sex code into text, so code 2 is sent as "2". On success the user is resynced. On
        // failure only a toast appears, and the local bean keeps the new avatar.
        MyRetrofit.getWebApi()
                .modifyUserInfo("modifyUserInfo", loginResultBean.getUserId(), loginResultBean.getUserName(), "" +
                        loginResultBean.getSex(), loginResultBean.getBirthday(), loginResultBean.getHeadImgUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGsonHttpObserver<GsonHttpResult>() {
                    @Override
                    protected void onSuccess(GsonHttpResult httpResult) {
                        refreshUserInfo();
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }
                });
    }


    private void refreshUserInfo() {
        // Pulls the user back from the server. Only a successful sync shows the success toast and
        // closes the screen; a failed sync leaves the screen open with no message.
        CurrentUserRepository.syncUserInfo(this, new CurrentUserRepository.OnSyncUserInfoListener() {

            @Override
            public void onSyncUserInfoSuccess(LoginResultBean resultBean) {
                showToast("更新头像成功");
                finish();
            }

            @Override
            public void onSyncUserInfoFailed(String errorMsg) {

            }
        });
    }


    /**
     * Read by SimpleDataProvider to fill the grid; it is null until the avatar request succeeds.
     */
    @Override
    public List<SystemAvatarBean> getData() {
        return avatarBeans;
    }
}
