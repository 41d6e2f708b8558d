/*
 * Lists the dealers for one car series. Each row shows the dealer's name and address and has a
 * call button that dials the dealer's sales number. An ask-price button opens AskPriceDialog with
 * the adapter's series plus this dealer's id. A tap elsewhere on the row opens the dealer's web
 * page. The series id and name are fixed at construction and shared by every row.
 */
package com.melvitro.car.ui.choosecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitro.car.R;
import com.melvitro.car.bean.DealerBean;
import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.dialog.AskPriceDialog;
import com.hanyousoft.hylibrary.util.Utils;

public class DealerAdapter extends BaseQuickAdapter<DealerBean, BaseViewHolder> {
    /**
     * Passed unchanged to every ask-price dialog this adapter opens.
     */
    private String seriesId;
    private String seriesName;

    public DealerAdapter(String seriesId, String seriesName) {
        super(R.layout.fragment_series_dealer_item);
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DealerBean item) {
        // Captured once as final so all three click listeners below can use the row's context.
        final Context context = helper.itemView.getContext();
        TextView txtDealerName = helper.getView(R.id.txt_dealer_name);
        TextView txtDealerAddress = helper.getView(R.id.txt_dealer_address);
        TextView txtCall = helper.getView(R.id.txt_call);
        TextView txtAskPrice = helper.getView(R.id.txt_ask_price);
        txtDealerName.setText(item.getDealerName());
        txtDealerAddress.setText(item.getAddress());
        txtCall.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.makeCall(context, item.getSalesTel());
            }
        });
        txtAskPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskPriceDialog askPriceDialog = new AskPriceDialog(v.getContext());
                // Unlike the model list, the full path and model name are null here, and the
                // dealer id fills the last slot.
                askPriceDialog.setData(null, seriesId, seriesName, null, item.getDealerId());
                // The cast needs an Activity context, and the dialog is skipped while that
                // activity is finishing.
                if (!((Activity) v.getContext()).isFinishing()) {
                    askPriceDialog.show();
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dealer id picks the page, and the dealer name is its title.
                String url = WebUrl.getDealerUrl(item.getDealerId());
                WebOpenPageHelper.goWebPage(context, item.getDealerName(), url);
            }
        });
    }
}
