/*
 * Lets the user edit their name. The field starts with the stored name. Confirming saves the name
 * to the local user bean, sends the full profile to the server in the background and closes the
 * screen at once, without waiting for the reply.
 */
package com.melvitro.car.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.databinding.ActivityEditUserNameBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseTopActivity;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditUserNameActivity extends BaseTopActivity {


    ActivityEditUserNameBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityEditUserNameBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prefills only when a user bean is stored; otherwise the field keeps what the layout
        // gives it.
        if (CurrentUserRepository.getUserBean(this) != null) {
            binding.editUserName.setText(CurrentUserRepository.getUserBean(this).getUserName());
        }

        binding.txtEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = binding.editUserName.getText().toString();
                // Only an empty field is refused; a name of spaces alone passes TextUtils.isEmpty
                // and is saved.
                if (TextUtils.isEmpty(userName)) {
                    showToast(R.string.user_name_cannot_empty);
                    return;
                }
                // saveUserInfo writes locally and starts the upload, so the success toast and
                // finish follow right away, whatever the server later returns.
                saveUserInfo(userName);
                showToast(R.string.change_success);
                dismissCommonProgressDialog();
                finish();
            }
        });
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.edit_user_name;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }


    /**
     * The bean is updated and saved first because uploadUserInfo rereads it from
     * CurrentUserRepository.
     */
    private void saveUserInfo(String userName) {
        LoginResultBean loginResultBean = CurrentUserRepository.getUserBean(this);
        loginResultBean.setUserName(userName);
        CurrentUserRepository.saveUserBean(this, loginResultBean);
        uploadUserInfo();

    }

    /**
     * Sends every profile field, including the new name. Without observeOn, both callbacks run on
     * the io scheduler; a success is ignored and a failure is only printed.
     */
    private void uploadUserInfo() {
        LoginResultBean loginResultBean = CurrentUserRepository.getUserBean(this);
        MyRetrofit.getWebApi()
                .modifyUserInfo("modifyUserInfo", loginResultBean.getUserId(), loginResultBean.getUserName(), "" +
                        loginResultBean.getSex(), loginResultBean.getBirthday(), loginResultBean.getHeadImgUrl())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

}
