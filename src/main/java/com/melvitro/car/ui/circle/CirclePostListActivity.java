/*
 * Shows a titled page holding a single CircleNewFragment for the series id passed in the ID intent
 * extra, with no right-hand action. The layout comes from getViewBinding, which also stores the
 * binding in the field.
 */
package com.melvitro.car.ui.circle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.databinding.ActivityCirclePostListBinding;
import com.melvitro.car.ui.base.BaseTopActivity;

public class CirclePostListActivity extends BaseTopActivity {

    ActivityCirclePostListBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityCirclePostListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing ID extra gives the fragment a null series id, and newInstance always turns the
        // hot-circle header flag off.
        replaceFragment(CircleNewFragment.newInstance(getIntent().getStringExtra("ID")));
    }

    private void replaceFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out whatever the container holds, and the transaction is not added to the
        // back stack, so Back leaves the activity.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.car_circle_list;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

}
