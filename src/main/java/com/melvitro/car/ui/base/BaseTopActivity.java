/*
 * Base screen with a top toolbar. onCreate asks the subclass for its view binding and sets it as
 * the content view. It then finds the toolbar, a title view and a right-hand text button by id,
 * and fills the title and button from string resources the subclass supplies. Finally it installs
 * the toolbar as the action bar with a back arrow; the home button closes the screen.
 */
package com.melvitro.car.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvitro.car.R;

public abstract class BaseTopActivity extends BaseNotchActivity {

    protected Toolbar toolbar;
    protected TextView titleView;
    protected TextView save;

    /**
     * Called once from onCreate before any view lookup. The returned layout needs views with ids
     * toolbar, txt_main_title and save, because initTitle uses them without null checks.
     */
    protected abstract ViewBinding getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewBinding().getRoot());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = findViewById(R.id.txt_main_title);
        save = findViewById(R.id.save);
        initTitle();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(getHomeAsUpIndicatorResId());
            actionBar.setTitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initTitle() {
        titleView.setSelected(true);
        String title = null;
        String rightStr = null;
        // getString throws for an invalid id such as 0; catching it lets a subclass return 0 and
        // keep the layout's own title text.
        try {
            title = getString(getTitleStrRes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // A subclass returning 0 makes getString throw, and the exception is swallowed, so the
        // save view keeps its layout visibility and gets no click listener.
        try {
            rightStr = getString(getRightStrRes());
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(rightStr)) {
            save.setVisibility(View.VISIBLE);
            save.setText(rightStr);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }
    }

    protected abstract int getTitleStrRes();

    protected abstract int getRightStrRes();

    protected abstract void onRightClick();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // The activity is finished, yet false reports the event as not consumed.
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Subclasses override this to show a different back icon.
     */
    @DrawableRes
    protected int getHomeAsUpIndicatorResId() {
        return R.mipmap.ic_nav_back;
    }
}
