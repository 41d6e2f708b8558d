/*
 * Puts a fresh SmallVideoFragment into the container of the base top-bar layout and sets the title
 * text directly, leaving the title and right-button resource hooks at 0 and the right click empty.
 */
package com.melvitro.car.ui.circle;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.databinding.ActivitySmallVideoBinding;
import com.melvitro.car.ui.base.BaseTopActivity;

/**
 * "More videos" screen: hosts SmallVideoFragment under the top bar.
 */
public class SmallVideoActivity extends BaseTopActivity {

    ActivitySmallVideoBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        // Keeps the inflated binding in the field while also returning it to the base class.
        return binding = ActivitySmallVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("小视频");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Using replace rather than add keeps one fragment in the container, even when onCreate
        // runs again after the activity is recreated.
        transaction.replace(R.id.container, SmallVideoFragment.newInstance());
        transaction.commit();
    }

    @Override
    protected int getTitleStrRes() {
        return 0;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
