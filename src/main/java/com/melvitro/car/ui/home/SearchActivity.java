/*
 * Search screen: a search box that opens a web search page for the entered keyword, plus a list of
 * past keywords kept by SearchHistoryRepository. onCreate builds the views before loading history,
 * because the history callback draws through historyViewHelper. Each search saves its keyword,
 * opens the results page and reloads the history. Tapping a history entry fills the box and
 * searches, and the clear button wipes stored history and the shown list.
 */
package com.melvitro.car.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.melvitro.car.components.webview.WebOpenPageHelper;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.databinding.ActivitySearchBinding;
import com.melvitro.car.db.entity.SearchHistoryEntity;
import com.melvitro.car.repository.SearchHistoryRepository;
import com.melvitro.car.ui.home.helper.SearchHistoryViewHelper;
import com.hanyousoft.hylibrary.baseui.BaseActivity;
import com.hanyousoft.hylibrary.util.KeyBoardUtil;

import java.util.List;

import rx.functions.Action1;

public class SearchActivity extends BaseActivity implements SearchHistoryViewHelper.OnClickHistoryKeyListener {
    private ActivitySearchBinding binding;
    private SearchHistoryViewHelper historyViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getHistoryData();
    }

    /**
     * History
     */
    private void getHistoryData() {
        SearchHistoryRepository.getHistory(new Action1<List<SearchHistoryEntity>>() {
            @Override
            public void call(List<SearchHistoryEntity> searchHistoryEntities) {
                // An empty history list shows the "no history" hint; any entries hide it and are
                // drawn by the helper.
                binding.noHistory.setVisibility(searchHistoryEntities.size() == 0 ? View.VISIBLE : View.GONE);
                historyViewHelper.refreshView(searchHistoryEntities);
            }
        });
    }

    private void initView() {
        // historyViewHelper must exist before getHistoryData's callback calls refreshView on it.
        historyViewHelper = new SearchHistoryViewHelper(binding.historyContainer, this);
        binding.imgClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickClearBtn();
            }
        });
        binding.commonSearch.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action (3, with no key event) or an Enter key event (0)
                // triggers a search.
                if (actionId == 3 ||
                        actionId == 0 &&
                        event != null) {
                    // Only ACTION_DOWN key events run the search, so the matching key-up does not
                    // search a second time; returning false leaves that event unhandled.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    } else {
                        // The text is used as typed without trimming, so a keyword of only spaces
                        // passes the empty check.
                        String key = binding.commonSearch.editSearch.getText().toString();
                        onClickSearch(key);
                        return true;
                    }
                }
                return false;
            }
        });
        binding.commonSearch.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClickHistoryKey(String key) {
        // The box is filled first so the shown text matches the keyword being searched.
        binding.commonSearch.editSearch.setText(key);
        onClickSearch(key);
    }

    private void onClickSearch(String key) {
        // An empty keyword only shows a prompt toast; nothing is saved or opened.
        if (TextUtils.isEmpty(key)) {
            showToast("请输入关键字");
            return;
        }
        KeyBoardUtil.closeKeyboard(this);
        // The keyword is saved before getHistoryData reloads the list, so the list shown on return
        // includes this search.
        SearchHistoryRepository.addKey(key);
        WebOpenPageHelper.goWebPage(this, "搜索综合", WebUrl.getSearchUrl(key));
        getHistoryData();
    }

    @Override
    public void onClickClearBtn() {
        SearchHistoryRepository.clearHistory();
        // Passing null clears the shown list directly instead of reloading it from the repository.
        historyViewHelper.refreshView(null);
        binding.noHistory.setVisibility(View.VISIBLE);
    }

}
