/*
 * Shows one discussion subject. The subject id comes in through the intent, a header view is
 * inflated and handed to the recycler view, and a SubjectTalkDetailProvider loads the subject's
 * posts page by page. The provider calls back refreshHeadView with the subject details and
 * onItemClick for taps. onCreate has to run its init steps in this order, because the header must
 * exist before it is attached to the list and before the provider's first load can fill it. The
 * add button sends the subject id, and the name stored by refreshHeadView, to the post dialog. The
 * notch callback pushes the toolbar below the status bar.
 */
package com.melvitro.car.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.R;
import com.melvitro.car.bean.ThreadSubjectBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.databinding.ActivitySubjectTalkDetailBinding;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.helper.UserHelper;
import com.melvitro.car.ui.base.BaseTopActivity;
import com.melvitro.car.ui.circle.dataprovider.SubjectTalkDetailProvider;
import com.hanyousoft.hylibrary.util.ToastUtil;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

public class SubjectTalkDetailActivity extends BaseTopActivity implements  SubjectTalkDetailProvider.QuickRecyclerViewInterface,OnNotchCallBack {
    ActivitySubjectTalkDetailBinding binding;
    public static final String SUBJECT_ID = "SUBJECT_ID";
    /**
     * Read from the SUBJECT_ID extra, and the provider is built with it.
     */
    private String subjectId;
    /**
     * Stays null until refreshHeadView receives the subject, so a tap on the add button before the
     * first load puts a null name into the bundle.
     */
    private String subjectName;

    private ConstraintLayout headView;
    private SubjectTalkDetailProvider dataProvider;
    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivitySubjectTalkDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initHeadView();
        initRecyclerView();
        // Passes the current subject id and name to the add-post dialog in a bundle. The
        // "SUBJECT_ID" key here is the same string as the constant.
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("SUBJECT_ID",subjectId);
                bundle.putString("SUBJECT_NAME",subjectName);
                UserHelper.showAddPostDialog(SubjectTalkDetailActivity.this,bundle);
            }
        });

        //适配异形屏
        NotchTools.getFullScreenTools()
                .translucentStatusBar(this,this);

    }



    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        int statusBarHeight=notchProperty.getStatusBarHeight();
        //其它参数这里可能暂时用不上

        //为状态栏留出顶部间距
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.toolbarTitle.getRoot().getLayoutParams();
        // Adds to the margin from the layout rather than replacing it; for example, a layout
        // margin of 0 and a status bar of 72 px give 72. The cast requires the toolbar's parent to
        // be a RelativeLayout.
        params.topMargin += statusBarHeight;
        binding.toolbarTitle.getRoot().setLayoutParams(params);
    }

    @Override
    protected int getTitleStrRes() {
        // Returns 0 instead of a string resource, and initRecyclerView also sets the title text to
        // empty.
        return 0;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Without a non-empty SUBJECT_ID the activity shows an error toast and finishes. finish() does
     * not leave onCreate, so the later init steps still run with the empty id.
     */
    private void initIntentData() {
        if (getIntent()!=null){
            subjectId = getIntent().getStringExtra(SUBJECT_ID);
            if (TextUtils.isEmpty(subjectId)){
                ToastUtil.showToast("数据异常！");
                finish();
            }
        }else{
            ToastUtil.showToast("数据异常！");
            finish();
        }
    }

    private void initHeadView(){
        // Inflated with the recycler view as parent but not attached (false), so it gets layout
        // params for the list while setHeaderView does the adding.
        headView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.subject_talk_detail_head_layout, binding.quickRecyclerView, false);
        headView.findViewById(R.id.more_talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SubjectTalkListActivity.class);
            }
        });

    }
    @Override
    public void refreshHeadView(ThreadSubjectBean subjectBean) {
        if (subjectBean!=null){
            subjectName = subjectBean.getSubjectName();
            TextView talkTitle = headView.findViewById(R.id.talk_title);
            talkTitle.setText(subjectBean.getSubjectName());
            TextView seeCount = headView.findViewById(R.id.see_count);
            seeCount.setText(subjectBean.getTotalReadTimes()+"次围观");
            TextView talkContent = headView.findViewById(R.id.talk_content);
            talkContent.setText(subjectBean.getDescription());
            View mainInfoView = headView.findViewById(R.id.main_info);
            ImageView topBgView = headView.findViewById(R.id.top_bg);
            ImageLoaderHelper.displayImage(subjectBean.getFullLogoUrl(),topBgView,R.mipmap.subject_talk_detail);
            if (subjectBean.getIsCustom()){
                mainInfoView.setVisibility(View.GONE);
            }else{
                mainInfoView.setVisibility(View.VISIBLE);
            }
        }


    }



    private  void initRecyclerView(){
        titleView.setText("");
        // A null item animator turns off RecyclerView's item animations, so rows that change on
        // refresh are redrawn in place.
        binding.quickRecyclerView.getRecyclerView().setItemAnimator(null);
        binding.quickRecyclerView.setHeaderView(headView, true);
        dataProvider = new SubjectTalkDetailProvider(subjectId,this);
        // Page numbering starts at 1 for this provider.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        // Triggers the first load; headView already exists at this point, ready for
        // refreshHeadView to fill.
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into the provider's data list, whose entries are cast to
        // CircleItemEntity. Items whose data is null do nothing.
        CircleItemEntity entity = (CircleItemEntity) dataProvider.getData().get(position);
        if (entity.getData()!=null){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID",entity.getData().getThreadId());
            intent.putExtras(bundle);
            intent.setClass(this, PostDetailActivity.class);
            startActivity(intent);
        }
    }


}
