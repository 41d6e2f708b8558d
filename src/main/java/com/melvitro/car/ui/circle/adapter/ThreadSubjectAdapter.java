/*
 * Lists ThreadSubjectBean subjects by name only, with load-more paging turned on through
 * LoadMoreModule. The binding sits in the static convertItem, so it can fill a holder of this
 * layout without an adapter instance.
 */
package com.melvitro.car.ui.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ThreadSubjectBean;

public class ThreadSubjectAdapter extends BaseQuickAdapter<ThreadSubjectBean, BaseViewHolder> implements LoadMoreModule {
    public ThreadSubjectAdapter() {
        super(R.layout.activity_thread_subject_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreadSubjectBean item) {
        convertItem(helper, item);
    }

    public static void convertItem(BaseViewHolder helper, ThreadSubjectBean item) {
        TextView nameView = helper.getView(R.id.name);
        nameView.setText(item.getSubjectName());
    }
}
