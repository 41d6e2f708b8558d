/*
 * Lets the user pick a location from a list, or choose none, and returns the choice to the calling
 * activity. A header inflated into the list holds a no-place option, a search box and a cancel
 * button; initHeadView must run before initRecyclerView, which attaches that header and wires the
 * search and cancel views. Each text change filters through LocationListDataProvider.searchData,
 * while send, done or the Enter key issues a refresh request with the typed text. Picking a row or
 * the no-place option ends the activity with result code 2002 and a LOCATION extra, which is null
 * for no place.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.LocationBean;
import com.melvitro.car.databinding.ActivityLocationListBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.circle.adapter.LocationAdapter;
import com.melvitro.car.ui.circle.dataprovider.LocationListDataProvider;
import com.hanyousoft.hylibrary.util.KeyBoardUtil;

/**
 * 描述：地址列表
 */
public class LocationListActivity extends BaseTopActivity implements LocationListDataProvider.QuickRecyclerViewInterface<LocationBean>{

    ActivityLocationListBinding binding;
    private LocationListDataProvider dataProvider;
    private EditText search;
    private TextView cancel;
    private LinearLayout headView;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLocationListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeadView();
        initRecyclerView();
    }

    private void initHeadView() {
        // Inflated against the list so it gets matching layout params, but not attached here;
        // setHeaderView adds it later.
        headView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.location_head_layout, binding.quickRecyclerView, false);
        headView.findViewById(R.id.no_place).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null returns the result with no location, the same way a picked row
                // returns its bean.
                finish(null);
            }
        });
        search = (EditText) headView.findViewById(R.id.txt_search_suggest);
        cancel = (TextView) headView.findViewById(R.id.cancel);
    }

    private void initRecyclerView() {
        binding.quickRecyclerView.setHeaderView(headView, true);
        dataProvider = new LocationListDataProvider(this);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the keyboard; the search text and the filtered list stay as they are.
                KeyBoardUtil.closeKeyboard(LocationListActivity.this);
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Called on every edit with the whole current text, not just the changed
                // characters.
                dataProvider.searchData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send or done IME actions or a hardware Enter key press; the event is
                // checked for null because soft-keyboard actions may arrive without one.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        ||actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode() && KeyEvent.ACTION_DOWN == event
                        .getAction())) {
                    // Unlike the per-keystroke filter, this issues a refresh request with the
                    // current query.
                    dataProvider.requestData(LocationListDataProvider.RequestType.REQUEST_TYPE_REFRESH, search.getText().toString());

                }
                // Returns false so the action is not consumed and the default IME handling still
                // runs.
                return false;
            }
        });
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.current_location;
    }

    @Override
    public boolean isEnableLoadMore() {
        // The location list is loaded as one page with no load-more.
        return false;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_location_item;
    }

    @Override
    public void convert(BaseViewHolder helper, LocationBean item) {
        LocationAdapter.convertItem(helper, item);
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LocationBean bean = (LocationBean) adapter.getData().get(position);
        finish(bean);
    }

    /**
     * Both a picked row and the no-place option return code 2002; the caller tells them apart only
     * by whether the LOCATION extra is null.
     */
    private void finish(LocationBean bean) {
        Intent intent = new Intent();
        intent.putExtra("LOCATION", bean);
        setResult(2002, intent);
        finish();
    }
}
