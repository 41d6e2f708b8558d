/*
 * Lists dealers for one car series near the user's location. The series id and name travel through
 * fragment arguments into a DealerDataProvider bound to the fragment's root view. Loading starts
 * immediately if LocationHelper already holds a location, and starts again each time an
 * OnGetLocationEvent arrives on the RxBus. The subscription lives from onViewCreated until
 * onDestroyView.
 */
package com.melvitro.car.ui.choosecar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.constant.rxevent.OnGetLocationEvent;
import com.melvitro.car.databinding.FragmentSeriesDealerBinding;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.ui.choosecar.dataprovider.DealerDataProvider;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class SeriesDealerFragment extends BaseFragment implements DealerDataProvider.QuickRecyclerViewInterface {


    private String seriesId;
    private String seriesName;

    private FragmentSeriesDealerBinding binding;

    private DealerDataProvider dataProvider;
    private Subscription eventSb;

    /**
     * Arguments survive fragment re-creation; onCreate reads them back under the same "ID" and
     * "NAME" keys.
     */
    public static SeriesDealerFragment newInstance(String seriesId, String seriesName) {
        SeriesDealerFragment fragment = new SeriesDealerFragment();
        Bundle args = new Bundle();
        args.putString("ID", seriesId);
        args.putString("NAME", seriesName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is non-null only when the fragment was built through newInstance.
        seriesId = getArguments().getString("ID");
        seriesName = getArguments().getString("NAME");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSeriesDealerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataProvider = new DealerDataProvider(seriesId, seriesName, SeriesDealerFragment.this);
        dataProvider.bindQuickRecyclerView(binding.getRoot());
        // Each location event reloads dealers with that event's coordinates, so a later fix
        // replaces the earlier results.
        eventSb = RxBus.getDefault().toObserverable(OnGetLocationEvent.class).subscribe(new Action1<OnGetLocationEvent>() {
            @Override
            public void call(OnGetLocationEvent onGetLocationEvent) {
                if (dataProvider != null) {
                    dataProvider.startGetData(onGetLocationEvent.getLng(), onGetLocationEvent.getLat());
                }
            }
        });
        if (LocationHelper.location != null && dataProvider != null) {
            // The provider takes coordinates as strings, so the doubles are converted by string
            // concatenation.
            dataProvider.startGetData("" + LocationHelper.location.getLongitude(), "" + LocationHelper.location.getLatitude());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventSb != null) {
            // Ends delivery of location events once the view, and the provider bound to it, is
            // gone.
            eventSb.unsubscribe();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
