/*
 * Lists ThreadSubjectBean subjects as a title plus an optional description, with load-more paging
 * from BaseQuickAdapter turned on through LoadMoreModule. The binding sits in the static
 * convertItem, so it can fill any holder of this layout without an adapter instance.
 */
package com.melvitro.car.ui.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.ThreadSubjectBean;

public class SubjectTalkAdapter extends BaseQuickAdapter<ThreadSubjectBean, BaseViewHolder> implements LoadMoreModule {
    public SubjectTalkAdapter() {
        super(R.layout.activity_subject_talk_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreadSubjectBean item) {
        convertItem(helper, item);
    }

    public static void convertItem(BaseViewHolder helper, ThreadSubjectBean item) {
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);
        title.setText(item.getSubjectName());
        // GONE rather than INVISIBLE, so a null or empty description takes up no space. Visibility
        // is set on every bind because holders are recycled.
        content.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        content.setText(item.getDescription());
    }
}
