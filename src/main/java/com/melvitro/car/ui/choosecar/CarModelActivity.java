/*
 * Hosts the car model list for one series. It reads year-grouped model data and an optional
 * display name from the launching intent, and closes at once if no data was passed. Otherwise it
 * shows a CarModelFragment built from that data in the container view.
 */
package com.melvitro.car.ui.choosecar;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;
import com.melvitro.car.bean.SeriesYearDataBean;
import com.melvitro.car.databinding.ActivityCarModelBinding;
import com.melvitro.car.ui.base.BaseTopActivity;

import java.util.ArrayList;

public class CarModelActivity extends BaseTopActivity {

    ArrayList<SeriesYearDataBean> yearDataBeanList;

    ActivityCarModelBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        // The base onCreate calls this, so binding is set before the code below runs.
        binding = ActivityCarModelBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked after super.onCreate, so the toolbar is already set up. finish plus return skips
        // creating the fragment.
        yearDataBeanList = getIntent().getParcelableArrayListExtra("yearData");
        if (yearDataBeanList == null || yearDataBeanList.size() == 0) {
            finish();
            return;
        }

        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            // The base class already set the title from car_model_list; a non-empty name replaces
            // it.
            titleView.setText(name);
        }

        CarModelFragment carModelFragment = CarModelFragment.newInstance(yearDataBeanList);
        replaceFragment(carModelFragment);

    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container. Each run of onCreate commits a
        // new fragment here.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.car_model_list;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
