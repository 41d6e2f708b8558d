/*
 * Fills the container of the base top-bar layout with one ClubListFragment created with false and
 * sets the title text directly. The right-button click does nothing, and both string-resource
 * hooks return 0.
 */
package com.melvitro.car.ui.circleClub;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.databinding.ActivityCarClubBinding;
import com.melvitro.car.ui.base.BaseTopActivity;

/**
 * Browses the clubs: ClubListFragment outside select mode, where a tapped club opens its detail
 * screen.
 */
public class ThemeClubActivity extends BaseTopActivity {

    ActivityCarClubBinding dataBinding;

    @Override
    protected ViewBinding getViewBinding() {
        // The binding is kept in dataBinding as it is handed to the base class.
        return dataBinding = ActivityCarClubBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("车友会");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Using replace leaves a single list fragment in the container, even if onCreate runs
        // again after the activity is recreated.
        transaction.replace(R.id.container, ClubListFragment.newInstance(false));
        transaction.commit();
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return 0;
    }
}
