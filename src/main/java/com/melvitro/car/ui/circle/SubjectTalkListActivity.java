/*
 * Lists discussion subjects under a header image, loading them through
 * ThreadSubjectListDataProvider with this activity as row binder and click handler. A boolean
 * extra picks the mode. In select mode a tap returns the subject id and name to the caller with
 * result code 2000 and closes; otherwise it opens SubjectTalkDetailActivity for that subject. The
 * header is created before the list is bound, since initRecyclerView attaches it.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ThreadSubjectBean;
import com.melvitro.car.databinding.ActivitySubjectTalkListBinding;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.circle.adapter.SubjectTalkAdapter;
import com.melvitro.car.ui.circle.dataprovider.ThreadSubjectListDataProvider;
import com.hanyousoft.hylibrary.util.Utils;

public class SubjectTalkListActivity extends BaseTopActivity implements ThreadSubjectListDataProvider.QuickRecyclerViewInterface<ThreadSubjectBean> {
    ActivitySubjectTalkListBinding binding;
    private ThreadSubjectListDataProvider dataProvider;
    private ImageView headView;
    public static final String IS_POST_SELECT = "isPostSelect";
    public static final String SUBJECT_ID = "SubjectId";
    public static final String SUBJECT_NAME = "SubjectName";
    /**
     * Defaults to false, so a missing intent or a missing extra gives browse mode.
     */
    private boolean isPostSelect = false;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivitySubjectTalkListBinding.inflate(getLayoutInflater());
        return binding;
    }
    @Override
    protected int getTitleStrRes() {
        return R.string.subject_talk;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initHeadView();
        initRecyclerView();
    }

    private void initIntent(){
        if (getIntent()!=null){
            isPostSelect=getIntent().getBooleanExtra(IS_POST_SELECT,false);
        }
    }

    private void initHeadView(){
        headView = (ImageView) LayoutInflater.from(this).inflate(R.layout.subject_talk_head_layout, binding.quickRecyclerView, false);
        ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
        // Keeps the header at 249/750 of the window width; for example, a 1080 px wide window
        // gives 1080 × 249 / 750 = 358.56, truncated to 358 px.
        layoutParams.height = (int) (Utils.getWindowWidth(this)*249.0f / 750.0f);
        headView.setLayoutParams(layoutParams);

    }

    private  void initRecyclerView(){
        binding.quickRecyclerView.setHeaderView(headView, true);
        dataProvider = new ThreadSubjectListDataProvider(this);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }


    @Override
    public void convert(BaseViewHolder helper, ThreadSubjectBean threadSubjectBean) {
        // Row binding is delegated to the static helper SubjectTalkAdapter.convertItem, using the
        // row layout from getItemLayoutResId.
        SubjectTalkAdapter.convertItem(helper,threadSubjectBean);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isPostSelect){
            ThreadSubjectBean subjectBean= (ThreadSubjectBean) adapter.getData().get(position);
            Intent data = new Intent();
            data.putExtra(SUBJECT_ID,subjectBean.getSubjectId());
            data.putExtra(SUBJECT_NAME,subjectBean.getSubjectName());
            // A caller that started this screen for a result reads SUBJECT_ID and SUBJECT_NAME
            // from this intent under result code 2000.
            setResult(2000,data);
            finish();
        }else{
            ThreadSubjectBean subjectBean= (ThreadSubjectBean) adapter.getData().get(position);
            Intent intent = new Intent(this,SubjectTalkDetailActivity.class);
            // Uses the detail activity's own key, whose value differs from this class's
            // SUBJECT_ID.
            intent.putExtra(SubjectTalkDetailActivity.SUBJECT_ID,subjectBean.getSubjectId());
            startActivity(intent);
        }

    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_subject_talk_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        // The provider is told that load-more is off for this list.
        return false;
    }
}
