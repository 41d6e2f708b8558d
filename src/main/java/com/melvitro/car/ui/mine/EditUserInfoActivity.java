/*
 * Shows the signed-in user's profile from the stored user bean and lets the user edit it. Avatar
 * and name open their own screens, while gender and birthday are changed here through dialogs.
 * Each in-place edit follows the same order: update the stored bean, send the full profile to the
 * server in the background, then redraw from the bean. refreshUserInfo both redraws the fields and
 * rebinds the click handlers. It runs in onCreate and again in onResume, so values saved by
 * EditAvatarActivity or EditUserNameActivity show up on return. Signing out saves a null bean and
 * closes the screen.
 */
package com.melvitro.car.ui.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.databinding.ActivityEditUserInfoBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.hanyousoft.hylibrary.util.MyDateUtils;

import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditUserInfoActivity extends BaseTopActivity {

    private ActivityEditUserInfoBinding binding;
    /**
     * Built on the first tap and reused afterwards; datePickerDialog, by contrast, is rebuilt on
     * every tap.
     */
    private AlertDialog genderDialog;
    private DatePickerDialog datePickerDialog;
    private AlertDialog logoutDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshUserInfo();


    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityEditUserInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.edit_user_info;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    /**
     * Reads everything from CurrentUserRepository each time, so it shows whatever was last saved
     * locally, even before the server has answered.
     */
    private void refreshUserInfo() {
        LoginResultBean dal = CurrentUserRepository.getUserBean(this);

        ImageLoaderHelper.displayImage(dal.getFullHeadImgUrl(), binding.avatarView, R.mipmap.header_empty);
        binding.userName.setText(dal.getUserName());
        binding.txtSex.setText(dal.getSexStr());
        binding.txtBirthday.setText(dal.getBirthday());
        binding.txtPhoneNum.setText(dal.getPhoneNumber());


        binding.llAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(EditAvatarActivity.class);
            }
        });
        binding.llUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(EditUserNameActivity.class);
            }
        });
        binding.llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built once; later taps only show it again, and the isShowing check
                // avoids calling show on a dialog that is already visible.
                if (null == genderDialog) {
                    genderDialog = new AlertDialog.Builder(EditUserInfoActivity.this).setItems(new CharSequence[]
                            {"男", "女"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // gender codes are 1-based: 1 = male, 2 = female
                            updateGender(i + 1);
                        }
                    }).create();
                }
                if (!genderDialog.isShowing()) {
                    genderDialog.show();
                }
            }
        });
        binding.llBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLlBirthdayClicked();
            }
        });
        binding.txtSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTxtSignOutClicked();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }


    /**
     * Takes the 1-based gender code. The redraw uses getSexStr from the bean just saved, so it
     * does not wait for the upload.
     */
    private void updateGender(int i) {
        LoginResultBean loginResultBean = CurrentUserRepository.getUserBean(this);
        loginResultBean.setSex(i);
        CurrentUserRepository.saveUserBean(this, loginResultBean);
        uploadUserInfo();
        refreshUserInfo();
    }

    /**
     * Sends all profile fields from the stored bean, with "" + getSex() turning the code into
     * text. Without observeOn, both callbacks run on the io scheduler; a success is ignored and a
     * failure is only printed.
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

    public void onLlBirthdayClicked() {
        // Any exception while reading, parsing or building the dialog is caught and printed, so
        // such a failure just means no picker appears.
        try {
            final LoginResultBean loginResultBean = CurrentUserRepository.getUserBean(this);
            Date date = MyDateUtils.str2Date(loginResultBean.getBirthday());
            final Calendar calendar = Calendar.getInstance();
            // Without a stored birthday that parses, the dialog opens at today's date.
            if (date != null) {
                calendar.setTime(date);
            }

            // A picker still showing is dismissed before the field is replaced, so at most one
            // birthday picker is open.
            if (null != datePickerDialog && datePickerDialog.isShowing()) {
                datePickerDialog.dismiss();
            }
            // Theme 0 selects the default dialog theme. The picker and Calendar both number months
            // from 0, so March arrives as 2 and goes back unchanged into Calendar.MONTH. The
            // chosen date is formatted by MyDateUtils.formatShort, then saved, uploaded and
            // redrawn before the success toast.
            datePickerDialog = new DatePickerDialog(EditUserInfoActivity.this, 0, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    loginResultBean.setBirthday(MyDateUtils.formatShort(calendar));
                    CurrentUserRepository.saveUserBean(EditUserInfoActivity.this, loginResultBean);
                    uploadUserInfo();
                    refreshUserInfo();
                    showToast(R.string.change_success);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // Skips showing when the activity is finishing, since a dialog needs a live window.
            if (!isFinishing()) {
                datePickerDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTxtSignOutClicked() {
        // Built once. Confirming saves null as the user bean and closes the screen; cancelling
        // only closes the dialog.
        if (null == logoutDialog) {
            this.logoutDialog = new AlertDialog.Builder(EditUserInfoActivity.this).setMessage("您确定要退出登录吗？").setPositiveButton("退出",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            CurrentUserRepository.saveUserBean(EditUserInfoActivity.this, null);
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            }).create();

        }
        logoutDialog.show();
    }
}
