/*
 * Shows the forum square: a list from SquareProvider with a header row of three entry points.
 * Those entries open brand selection (with request code 112), the theme clubs and the subject talk
 * list. The header is inflated before the provider is bound so it can be attached to the list.
 * Tapping an entry that has thread data opens PostDetailActivity with its thread id. Each login
 * event triggers a pull-refresh, and the provider and the login subscription are both released
 * with the view.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.databinding.FragmentSquareBinding;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.ui.choosecar.SelectBrandActivity;
import com.melvitro.car.ui.circle.dataprovider.SquareProvider;
import com.melvitro.car.ui.circleClub.ThemeClubActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.hanyousoft.hylibrary.baseui.BaseFragment;
import com.hanyousoft.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class SquareFragment extends BaseFragment implements SquareProvider.QuickRecyclerViewInterface {
    /**
     * Cached by getInstance and cleared in onDestroy only when the destroyed fragment is the
     * cached one.
     */
    private static SquareFragment instance;
    QuickRecyclerView quickRecyclerView;
    FragmentSquareBinding binding;
    SquareProvider squareProvider;
    LinearLayout headerView;
    Subscription eventSb;


    /**
     * Returns one shared instance for every caller until it is destroyed, while newInstance always
     * builds a fresh one.
     */
    public static SquareFragment getInstance() {
        if (instance == null) {
            instance = new SquareFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying a fragment from newInstance leaves the shared instance in place.
        if (instance == this) {
            instance = null;
        }
    }

    public static SquareFragment newInstance() {
        SquareFragment fragment = new SquareFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSquareBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        // The header must exist before initRecyclerView, which hands it to the list.
        initHeaderView();
        initRecyclerView();

        // Each login event reloads the list. The empty error handler keeps RxJava from throwing,
        // but after an error no further login events are received.
        eventSb = RxBus.getDefault().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent userEvent) {
                        squareProvider.onPullRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void initHeaderView() {
        // Inflating with the list as parent but without attaching gives the header layout params
        // that match the list. The list adds it in initRecyclerView.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_square_header_container, quickRecyclerView, false);
        headerView.findViewById(R.id.forum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putBoolean("isChooseChild", true);
                bundle.putBoolean("isChooseSecondChild", false);
                // Opens brand selection for a result with request code 112. The flags passed are
                // isChooseChild true and isChooseSecondChild false.
                startActivityForResult(SelectBrandActivity.class, bundle, 112);
            }
        });
        headerView.findViewById(R.id.subject_talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ThemeClubActivity.class);
            }
        });
        headerView.findViewById(R.id.mine_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SubjectTalkListActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        squareProvider = new SquareProvider(this);
        squareProvider.setFirstPageIndex(1);
        quickRecyclerView.getRecyclerView().setItemAnimator(null);
        // The header goes in before binding so it is present when the provider first fills the
        // list.
        quickRecyclerView.setHeaderView(headerView, true);
        squareProvider.bindQuickRecyclerView(quickRecyclerView);
        squareProvider.onPullRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (squareProvider != null) {
            squareProvider.onDestroy();
        }
        if (eventSb != null) {
            eventSb.unsubscribe();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleItemEntity customerServiceBean = (CircleItemEntity) squareProvider.getData().get(position);

        // Entries with no thread data don't respond to taps. The id is passed under the key
        // THREAD_ID.
        if (customerServiceBean.getData() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID", customerServiceBean.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(getContext(), PostDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns true after sending a logged-out user to sign-up, meaning the caller should stop. It
     * returns false when a user is logged in.
     */
    private boolean checkUserSignIn() {
        if (!UserHelper.isLogin(getActivity())) {
            startActivity(SignUpActivity.class);
            return true;
        }
        return false;
    }
}
