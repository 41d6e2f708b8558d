/*
 * Lets the user pick car-search conditions and shows how many car series match them: a brand
 * chosen in another screen, plus six tappable grids (price, level, displacement, locality,
 * gearbox, chassis). setConditionsData supplies the lists. Each tap goes to onConditionSelected,
 * which toggles the choice in selectedConditionMap, redraws every grid from that map and calls
 * getSelectResult. getSelectResult sends the current values to the web API, sortResult orders the
 * returned series on a background thread, and refreshResultView updates the count button on the
 * main thread. The brand comes back through onActivityResult into the same toggle path.
 */
package com.melvitro.car.ui.choosecar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitro.car.R;
import com.melvitro.car.bean.ConditionBean;
import com.melvitro.car.bean.ConditionResultBean;
import com.melvitro.car.bean.LoadCarByConditionResultBean;
import com.melvitro.car.bean.SeriesBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.FragmentChooseCarByConditionBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.util.Pinyin4jUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.retrofit.GsonHttpResult;
import com.hanyousoft.hylibrary.retrofit.MyGsonHttpObserver;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChooseCarByConditionFragment extends BaseFragment {
    /**
     * A single shared instance is cached here until it is destroyed, so every getInstance() caller
     * gets the same fragment and its selections; newInstance() always builds a separate one.
     */
    private static ChooseCarByConditionFragment instance;
    /**
     * Current selection for each category key, at most one ConditionBean per key: "brandId",
     * "price", "level", "pl", "gb", "bsx" and "dp". Each grid reads it to mark its selected item,
     * and getSelectResult reads it to build the query. A missing key means no filter for that
     * category.
     */
    private final Map<String, ConditionBean> selectedConditionMap = new HashMap<>();
    /**
     * Assigned in onCreateView, and every refresh method writes through it, so those methods can
     * run only once the view exists.
     */
    FragmentChooseCarByConditionBinding binding;
    /**
     * Lists offered in each grid. They are kept in saved state so they survive re-creation, while
     * the selections in selectedConditionMap are not saved.
     */
    private ConditionResultBean conditionResultBean;
    /**
     * Latest sorted search result. It is null when no search has finished since creation or the
     * last reset, and the button then shows zero.
     */
    private LoadCarByConditionResultBean resultBean;
    /**
     * Handle of the request in flight, kept so the next getSelectResult can cancel it.
     */
    private Subscription loadResultSb;

    /**
     * Returns the cached instance, creating it on the first call or after the cached one was
     * destroyed.
     */
    public static ChooseCarByConditionFragment getInstance() {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    public static ChooseCarByConditionFragment newInstance() {
        return new ChooseCarByConditionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseCarByConditionBinding.inflate(inflater);
        // Restores only the condition lists written by onSaveInstanceState. The grids are not
        // drawn here, so a restored list appears on the next refreshConditionView call.
        if (savedInstanceState != null && savedInstanceState.getParcelable("ConditionResultBean") != null) {
            conditionResultBean = savedInstanceState.getParcelable("ConditionResultBean");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtChooseBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 112 is the one onActivityResult checks when it reads the chosen
                // brand.
                startActivityForResult(SelectBrandActivity.class, 112);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null when no conditions were ever set; onCreateView checks for null before
        // restoring.
        outState.putParcelable("ConditionResultBean", conditionResultBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only when it points at this fragment, so destroying a separate
        // newInstance() copy leaves the shared one cached.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Replaces the condition lists and redraws every grid while keeping the current selections. An
     * old selection stays highlighted if an item in the new list has the same value.
     */
    public void setConditionsData(ConditionResultBean conditionResultBean) {
        this.conditionResultBean = conditionResultBean;
        refreshConditionView();
    }

    /**
     * Clears all selections and the last result, then redraws. No new search is sent, so the
     * button shows zero until the next selection.
     */
    public void reset() {
        selectedConditionMap.clear();
        refreshConditionView();
        resultBean = null;
        refreshResultView();
    }

    public void refreshConditionView() {
        // The grid helpers below all read conditionResultBean, so nothing is drawn until
        // setConditionsData or restored state supplies it.
        if (conditionResultBean == null) {
            return;
        }
        refreshBrandView();
        refreshPriceView();
        refreshLevelView();
        refreshDisplacementView();
        refreshLocalityView();
        refreshGearboxView();
        refreshChassisView();
    }

    private void refreshBrandView() {
        // The brand entry is built in onActivityResult with the brand name as key and the id as
        // value, so the label shows the name.
        if (selectedConditionMap.containsKey("brandId")) {
            ConditionBean conditionBean = selectedConditionMap.get("brandId");
            if (conditionBean != null) {
                binding.txtChooseBrand.setText(conditionBean.getKey());
                binding.txtChooseBrand.setSelected(true);
                return;
            }
        }
        // Fallback label when no brand is selected; setSelected(false) returns the view to its
        // unselected state.
        binding.txtChooseBrand.setText("选择品牌");
        binding.txtChooseBrand.setSelected(false);
    }

    private void refreshPriceView() {
        // The grid is rebuilt from scratch on each call, so old item views and their click
        // listeners are dropped.
        binding.priceContainer.removeAllViews();
        // Four items per row: the container width minus a 44 dp allowance, split four ways, minus
        // one pixel. For a 1000 px container with 44 dp converted to 88 px, (1000 - 88) / 4 - 1 =
        // 228 - 1 = 227 px. The width comes from the last measure pass.
        int textViewWidth = (binding.priceContainer.getMeasuredWidth() - Utils.dip2px(getActivity(), 11 * 4)) / 4 - 1;
        if (conditionResultBean.getPrice() != null && conditionResultBean.getPrice().size() > 0) {
            for (final ConditionBean conditionBean : conditionResultBean.getPrice()) {
                TextView txtItem = (TextView) getLayoutInflater().inflate(R.layout.fragment_choose_car_by_condition_price_item, binding.priceContainer,
                        false);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) txtItem.getLayoutParams();
                lp.width = textViewWidth;
                txtItem.setLayoutParams(lp);
                txtItem.setText(conditionBean.getKey());
                ConditionBean selectedBean = selectedConditionMap.get("price");
                // Matches by value rather than by object, so a selection survives a fresh
                // conditionResultBean whose item has the same value.
                txtItem.setSelected(selectedBean != null && selectedBean.getValue().equals(conditionBean.getValue()));
                txtItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected item again clears it, and tapping another item
                        // replaces it (see onConditionSelected).
                        onConditionSelected("price", conditionBean);
                    }
                });
                binding.priceContainer.addView(txtItem);
            }
        }
    }

    private void refreshLevelView() {
        binding.levelContainer.removeAllViews();
        // Uses the same four-per-row width rule as the price grid.
        int textViewWidth = (binding.levelContainer.getMeasuredWidth() - Utils.dip2px(getActivity(), 11 * 4)) / 4 - 1;
        if (conditionResultBean.getLevel() != null && conditionResultBean.getLevel().size() > 0) {
            for (final ConditionBean conditionBean : conditionResultBean.getLevel()) {
                // Uses its own item layout holding a label and an image, and marks selection on
                // the whole item view rather than on a TextView.
                View view = getLayoutInflater().inflate(R.layout.fragment_choose_car_by_condition_level_item, binding.levelContainer, false);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                lp.width = textViewWidth;
                view.setLayoutParams(lp);
                ((TextView) view.findViewById(R.id.txt_level)).setText(conditionBean.getKey());
                // The image URL is built from the item's value, and the mipmap resource is the
                // placeholder passed to the loader.
                ImageLoaderHelper.displayImage(WebUrl.getLevelUrl(conditionBean.getValue()), (ImageView) view.findViewById(R.id.img_level),
                        R.mipmap.car_type_normal);
                ConditionBean selectedBean = selectedConditionMap.get("level");
                view.setSelected(selectedBean != null && selectedBean.getValue().equals(conditionBean.getValue()));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConditionSelected("level", conditionBean);
                    }
                });
                binding.levelContainer.addView(view);
            }
        }
    }

    private void refreshDisplacementView() {
        binding.displacementContainer.removeAllViews();
        int textViewWidth = (binding.displacementContainer.getMeasuredWidth() - Utils.dip2px(getActivity(), 11 *
                4)) / 4 - 1;
        if (conditionResultBean.getDisplacement() != null && conditionResultBean.getDisplacement().size() > 0) {
            for (final ConditionBean conditionBean : conditionResultBean.getDisplacement()) {
                // Reuses the price item layout; the selection is stored and matched under the key
                // "pl".
                TextView txtItem = (TextView) getLayoutInflater().inflate(R.layout.fragment_choose_car_by_condition_price_item, binding.displacementContainer,
                        false);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) txtItem.getLayoutParams();
                lp.width = textViewWidth;
                txtItem.setLayoutParams(lp);
                txtItem.setText(conditionBean.getKey());
                ConditionBean selectedBean = selectedConditionMap.get("pl");
                txtItem.setSelected(selectedBean != null && selectedBean.getValue().equals(conditionBean.getValue()));
                txtItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConditionSelected("pl", conditionBean);
                    }
                });
                binding.displacementContainer.addView(txtItem);
            }
        }
    }

    private void refreshLocalityView() {
        binding.localityContainer.removeAllViews();
        int textViewWidth = (binding.localityContainer.getMeasuredWidth() - Utils.dip2px(getActivity(), 11 *
                4)) / 4 - 1;
        if (conditionResultBean.getLocality() != null && conditionResultBean.getLocality().size() > 0) {
            for (final ConditionBean conditionBean : conditionResultBean.getLocality()) {
                // Stored and matched under the key "gb"; getSelectResult sends that value as the
                // locality argument.
                TextView txtItem = (TextView) getLayoutInflater().inflate(R.layout.fragment_choose_car_by_condition_price_item, binding.localityContainer,
                        false);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) txtItem.getLayoutParams();
                lp.width = textViewWidth;
                txtItem.setLayoutParams(lp);
                txtItem.setText(conditionBean.getKey());
                ConditionBean selectedBean = selectedConditionMap.get("gb");
                txtItem.setSelected(selectedBean != null && selectedBean.getValue().equals(conditionBean.getValue()));
                txtItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConditionSelected("gb", conditionBean);
                    }
                });
                binding.localityContainer.addView(txtItem);
            }
        }
    }

    private void refreshGearboxView() {
        binding.gearboxContainer.removeAllViews();
        // Three items per row here. With 33 dp as 66 px and a 1000 px container, (1000 - 66) / 3 -
        // 1 = 311 - 1 = 310 px, because integer division drops the remainder.
        int textViewWidth = (binding.gearboxContainer.getMeasuredWidth() - Utils.dip2px(getActivity(), 11 *
                3)) / 3 - 1;
        if (conditionResultBean.getGearbox() != null && conditionResultBean.getGearbox().size() > 0) {
            for (final ConditionBean conditionBean : conditionResultBean.getGearbox()) {
                TextView txtItem = (TextView) getLayoutInflater().inflate(R.layout.fragment_choose_car_by_condition_price_item, binding.gearboxContainer,
                        false);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) txtItem.getLayoutParams();
                lp.width = textViewWidth;
                txtItem.setLayoutParams(lp);
                txtItem.setText(conditionBean.getKey());
                // Stored under "bsx" and sent as the gearbox argument.
                ConditionBean selectedBean = selectedConditionMap.get("bsx");
                txtItem.setSelected(selectedBean != null && selectedBean.getValue().equals(conditionBean.getValue()));
                txtItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConditionSelected("bsx", conditionBean);
                    }
                });
                binding.gearboxContainer.addView(txtItem);
            }
        }
    }

    private void refreshChassisView() {
        binding.chassisContainer.removeAllViews();
        int textViewWidth = (binding.chassisContainer.getMeasuredWidth() - Utils.dip2px(getActivity(), 11 *
                4)) / 4 - 1;
        if (conditionResultBean.getChassis() != null && conditionResultBean.getChassis().size() > 0) {
            for (final ConditionBean conditionBean : conditionResultBean.getChassis()) {
                TextView txtItem = (TextView) getLayoutInflater().inflate(R.layout.fragment_choose_car_by_condition_price_item, binding.chassisContainer,
                        false);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) txtItem.getLayoutParams();
                lp.width = textViewWidth;
                txtItem.setLayoutParams(lp);
                txtItem.setText(conditionBean.getKey());
                // Stored under "dp" and sent as the chassis argument.
                ConditionBean selectedBean = selectedConditionMap.get("dp");
                txtItem.setSelected(selectedBean != null && selectedBean.getValue().equals(conditionBean.getValue()));
                txtItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConditionSelected("dp", conditionBean);
                    }
                });
                binding.chassisContainer.addView(txtItem);
            }
        }
    }

    private void refreshResultView() {
        // With a result, the button shows the count and opens SearchCarResultActivity with the
        // sorted series list under "DATA". The listener reads the field when tapped, so it sends
        // whatever result is current at that moment.
        if (resultBean != null) {
            binding.btnTotalResult.setText("共" + resultBean.getCount() + "款车系符合条件");
            binding.btnTotalResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("DATA", resultBean.getSeries());
                    startActivity(SearchCarResultActivity.class, bundle);
                }
            });
        } else {
            binding.btnTotalResult.setText("共0款车系符合条件");
            // Without a result the listener is removed, so tapping the button does nothing.
            binding.btnTotalResult.setOnClickListener(null);
        }
    }

    public void onConditionSelected(String key, ConditionBean selectedConditionBean) {
        // A null choice is ignored, leaving the selections and the last result unchanged.
        if (selectedConditionBean == null) {
            return;
        }
        boolean isSelected = false;
        // Toggle rule by value within one key. Say "price" holds value A: choosing A again removes
        // the key, and choosing B replaces A with B. Choosing anything for an unset key adds it.
        // Only one value per key is ever kept.
        if (selectedConditionMap.containsKey(key)) {
            ConditionBean conditionBean = selectedConditionMap.get(key);
            isSelected = conditionBean.getValue().equals(selectedConditionBean.getValue());
        }
        if (isSelected) {
            //之前已经选中了，该次取消选中
            selectedConditionMap.remove(key);
        } else {
            //之前未选中，该次选中
            selectedConditionMap.put(key, selectedConditionBean);
        }
        // Redraws first so the highlight changes at once, then searches with the updated map. Each
        // toggle, deselects included, sends one request.
        refreshConditionView();
        getSelectResult();
    }

    private void getSelectResult() {
        // Each category missing from the map, or holding an empty value, is sent as an empty
        // string.
        String brandId = "";
        if (selectedConditionMap.get("brandId") != null && !TextUtils.isEmpty(selectedConditionMap.get("brandId").getValue())) {
            brandId = selectedConditionMap.get("brandId").getValue();
        }
        String level = "";
        if (selectedConditionMap.get("level") != null && !TextUtils.isEmpty(selectedConditionMap.get("level").getValue())) {
            level = selectedConditionMap.get("level").getValue();
        }
        String price = "";
        if (selectedConditionMap.get("price") != null && !TextUtils.isEmpty(selectedConditionMap.get("price").getValue())) {
            price = selectedConditionMap.get("price").getValue();
        }
        String displacement = "";
        if (selectedConditionMap.get("pl") != null && !TextUtils.isEmpty(selectedConditionMap.get("pl").getValue())) {
            displacement = selectedConditionMap.get("pl").getValue();
        }
        String locality = "";
        if (selectedConditionMap.get("gb") != null && !TextUtils.isEmpty(selectedConditionMap.get("gb").getValue())) {
            locality = selectedConditionMap.get("gb").getValue();
        }
        String gearbox = "";
        if (selectedConditionMap.get("bsx") != null && !TextUtils.isEmpty(selectedConditionMap.get("bsx").getValue())) {
            gearbox = selectedConditionMap.get("bsx").getValue();
        }
        String chassis = "";
        if (selectedConditionMap.get("dp") != null && !TextUtils.isEmpty(selectedConditionMap.get("dp").getValue())) {
            chassis = selectedConditionMap.get("dp").getValue();
        }
        // Cancels the previous request so its response cannot reach onSuccess after a newer
        // request is issued.
        if (loadResultSb != null) {
            loadResultSb.unsubscribe();
        }
        // The dialog is dismissed either in onError below or at the end of sortResult.
        showCommonProgressDialog();
        // Always asks for page 1 with page size 10000 under the fixed name "AutoDataFilter". The
        // arguments go in the order brand, level, price, displacement, locality, gearbox, chassis,
        // as the web API method takes them. The call runs on an io thread and delivers on the main
        // thread.
        loadResultSb = MyRetrofit.getWebApi().loadConditionSearchCarResult("AutoDataFilter", 1, 10000, brandId, level,
                price, displacement, locality, gearbox,
                chassis).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyGsonHttpObserver<GsonHttpResult<LoadCarByConditionResultBean>>() {
            @Override
            protected void onSuccess(GsonHttpResult<LoadCarByConditionResultBean> httpResult) {
                // The dialog stays up here; sortResult dismisses it once the sorted list is
                // stored.
                sortResult(httpResult);
            }

            @Override
            protected void onError(String s) {
                dismissCommonProgressDialog();
                showToast(s);
            }
        });
    }

    private void sortResult(final GsonHttpResult<LoadCarByConditionResultBean> httpResult) {
        // Sorting runs on an io thread and the result is handed back on the main thread, where the
        // views are touched.
        Observable.create(new Observable.OnSubscribe<LoadCarByConditionResultBean>() {
            @Override
            public void call(Subscriber<? super LoadCarByConditionResultBean> subscriber) {
                LoadCarByConditionResultBean resultBean = httpResult.getData();
                // Sorts the returned series list in place, ascending by String.compareTo of the
                // strings Pinyin4jUtil.getFirstSpellPinYin returns for each brand name.
                // Collections.sort is stable, so series whose strings are equal keep the server's
                // order.
                Collections.sort(resultBean.getSeries(), new Comparator<SeriesBean>() {
                    @Override
                    public int compare(SeriesBean lhs, SeriesBean rhs) {
                        String lPy = Pinyin4jUtil.getFirstSpellPinYin(lhs.getBrandName(), false);
                        String rPy = Pinyin4jUtil.getFirstSpellPinYin(rhs.getBrandName(), false);
                        return lPy.compareTo(rPy);
                    }
                });
                subscriber.onNext(resultBean);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LoadCarByConditionResultBean>() {
            @Override
            public void call(LoadCarByConditionResultBean loadCarByConditionResultBean) {
                // Stores the result before refreshing, because refreshResultView and the button's
                // listener both read this field.
                resultBean = loadCarByConditionResultBean;
                dismissCommonProgressDialog();
                refreshResultView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An exception thrown while sorting ends here. Its message is shown in a long
                // toast, and resultBean keeps its previous value.
                dismissCommonProgressDialog();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 112 matches the request code sent from txtChooseBrand's click, and 115 is the only
        // result code read here. Any other result leaves the selections unchanged.
        if (requestCode == 112 && resultCode == 115) {
            //选择车品牌的返回结果
            if (data != null) {
                String brandId = data.getStringExtra("BRAND_ID");
                String brandName = data.getStringExtra("BRAND_NAME");
                // The brand is wrapped like a grid item, with the name as key and the id as value,
                // and goes through onConditionSelected. Choosing the currently selected brand
                // again therefore clears it.
                ConditionBean conditionBean = new ConditionBean();
                conditionBean.setKey(brandName);
                conditionBean.setValue(brandId);
                onConditionSelected("brandId", conditionBean);
            }
        }
    }
}
