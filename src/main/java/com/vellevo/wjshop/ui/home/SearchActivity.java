/*
 * Lets the user search goods by typing a keyword or by tapping a history or hot-keyword tag, then
 * opens the result screen. Every route ends in search, which trims the keyword, rejects blanks,
 * moves it to the front of the stored history and opens SearchResultActivity with the optional
 * store id. History is read back from Hawk in onResume, so the tags reflect searches made before
 * leaving the screen. Hot keywords are requested once from the server during init.
 */
package com.vellevo.wjshop.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.contants.HawkConst;
import com.vellevo.wjshop.dto.SearchHotKeyDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索：输入关键词，或点历史、热门词。历史存在 Hawk 的 SEARCH_HISTORY 下，最新的在前，最多 10 条。
 */
public class SearchActivity extends BaseActivity {

    /**
     * Cap on saved entries: saveHistory drops the oldest beyond it, so an 11th distinct keyword
     * pushes out the last stored one.
     */
    private static final int MAX_HISTORY = 10;

    private EditText mEtSearch;
    private FlexboxLayout mFlHistory;
    private FlexboxLayout mFlHot;
    private View mLlHistory;
    private View mLlHot;

    /**
     * 店铺内搜索时为店铺 id，-1 为全部商品
     */
    private long mStoreId = -1;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key keeps -1, which means a whole-catalogue search; store pages pass their own
        // id here.
        mStoreId = bundle.getLong("storeId", -1);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mEtSearch = findViewById(R.id.et_search);
        mFlHistory = findViewById(R.id.fl_history);
        mFlHot = findViewById(R.id.fl_hot);
        mLlHistory = findViewById(R.id.ll_history);
        mLlHot = findViewById(R.id.ll_hot);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button and the keyboard search action both go through search, so both
                // validate and record history the same way.
                search(mEtSearch.getText().toString());
            }
        });
        findViewById(R.id.iv_clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the whole stored list and redraws, which hides the history section
                // because the list read back is now empty.
                Hawk.delete(HawkConst.SEARCH_HISTORY);
                showHistory();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // The hot section stays hidden until the request returns a non-empty list, so no empty
        // header shows while loading or after a failure.
        mLlHot.setVisibility(View.GONE);
        loadHotKey();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从结果页返回时历史已经更新
        showHistory();
    }

    private void search(String keyword) {
        // Null becomes empty and whitespace is trimmed, so "  shoes " is searched and stored as
        // "shoes", and "   " only shows the empty-keyword toast.
        keyword = keyword == null ? "" : keyword.trim();
        if (keyword.isEmpty()) {
            showToast(R.string.search_keyword_empty);
            return;
        }
        saveHistory(keyword);
        // Only the keyword and store id are set; the null category, brand and coupon arguments are
        // left out of the request by the result screen.
        SearchResultActivity.open(mContext, keyword, null, null, null, null, null, null, null, mStoreId);
    }

    private List<String> getHistory() {
        List<String> list = Hawk.get(HawkConst.SEARCH_HISTORY);
        // Returns a new list so callers can edit it freely; null, meaning nothing stored or just
        // cleared, becomes an empty list.
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    private void saveHistory(String keyword) {
        List<String> list = getHistory();
        // Removing before inserting at 0 keeps entries unique and newest first: history [a, b, c]
        // after searching b becomes [b, a, c].
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        // The whole list is rewritten each time, so the stored order is exactly the display order.
        Hawk.put(HawkConst.SEARCH_HISTORY, list);
    }

    private void showHistory() {
        List<String> list = getHistory();
        // Clearing first stops tags from doubling, since this runs on every return to the screen.
        mFlHistory.removeAllViews();
        for (String s : list) {
            addTag(mFlHistory, s);
        }
        mLlHistory.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadHotKey() {
        Api.HOME_API.searchHotKey().enqueue(new CallBack<SearchHotKeyDto>() {
            @Override
            public void success(SearchHotKeyDto result) {
                mFlHot.removeAllViews();
                List<String> keys = result.getHotKeyList();
                // A null keyword list adds no tags and the visibility check below then hides the
                // section.
                if (keys != null) {
                    for (String s : keys) {
                        addTag(mFlHot, s);
                    }
                }
                mLlHot.setVisibility(keys == null || keys.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void fail(int code, String msg) {
                // A failure only hides the section; no message is shown.
                mLlHot.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 一个关键词标签，点击即搜索
     */
    private void addTag(FlexboxLayout parent, final String text) {
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_tag, parent, false);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the tag text into the box so it is visible on return, then searches, which
                // also moves the tag to the front of the history.
                mEtSearch.setText(text);
                search(text);
            }
        });
        parent.addView(tv);
    }
}
