/*
 * Lets the user pick a club and hands the choice back to the activity that started this one. It
 * places ClubListFragment.newInstance(true) in the container and registers itself as the
 * fragment's callback. onSelectClub puts the club id and name into the result and finishes.
 */
package com.melvitro.car.ui.circleClub;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.databinding.ActivityCarClubBinding;
import com.melvitro.car.ui.base.BaseTopActivity;

public class SelectThemeClubActivity extends BaseTopActivity implements ClubListFragment.ClubListFragmentCallback {

    ActivityCarClubBinding dataBinding;

    @Override
    protected ViewBinding getViewBinding() {
        // Keeps the binding in the field while also handing it to BaseTopActivity.
        return dataBinding = ActivityCarClubBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ClubListFragment clubListFragment = ClubListFragment.newInstance(true);
        transaction.replace(R.id.container, clubListFragment);
        clubListFragment.setCallback(this);
        transaction.commit();
    }


    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.select_theme_club;
    }

    @Override
    public void onSelectClub(ClubBean clubBean) {
        Intent intent = new Intent();
        intent.putExtra("ID", clubBean.getClubId());
        intent.putExtra("NAME", clubBean.getClubName());
        // Callers should check for result code 116 before reading the ID and NAME extras. Leaving
        // without a selection sets no result here.
        setResult(116, intent);
        finish();
    }
}
