/*
 * Holds one fixed text in LiveData, set once at construction and exposed to observers through
 * getText as read-only LiveData.
 */
package com.melvitro.car.ui.tradeshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TradeShowViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public TradeShowViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is trade show fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

}
