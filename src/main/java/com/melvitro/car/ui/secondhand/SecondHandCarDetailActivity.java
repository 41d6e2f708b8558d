/*
 * Shows a web detail page whose top-bar right button becomes an icon-only share button. The button
 * opens a share dialog using the page's title and url.
 */
package com.melvitro.car.ui.secondhand;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.melvitro.car.R;
import com.melvitro.car.ui.web.WebViewActivity;
import com.melvitro.car.wxapi.WXShareHelper;

public class SecondHandCarDetailActivity extends WebViewActivity {
    @Override
    protected void initTopBar() {
        super.initTopBar();
        TextView rightBtn = (TextView) findViewById(R.id.save);
        rightBtn.setText("");
        rightBtn.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.nav_more_3);
        // The bounds are needed because setCompoundDrawables does not draw a drawable without
        // them; using the intrinsic size keeps the icon at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rightBtn.setCompoundDrawables(drawable, null, null, null);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title and url are passed at click time.
                WXShareHelper.showShareDialog(SecondHandCarDetailActivity.this, title, "分享", url);
            }
        });
    }
}
