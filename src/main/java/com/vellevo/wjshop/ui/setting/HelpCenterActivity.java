/*
 * Lists help-centre article titles in a ListView and opens a tapped article as a web page. init
 * first wires the adapter and the click handler and then requests the list. The success callback
 * refills two parallel lists, articles and titles, in the same order, so a list position indexes
 * both.
 */
package com.vellevo.wjshop.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.setting.dto.HelpCenterDto;
import com.vellevo.wjshop.ui.setting.dto.HelpCenterListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心：文章标题列表，点开用网页显示该文章
 */
public class HelpCenterActivity extends BaseActivity {

    /**
     * 文章类型：帮助中心；平台：Android
     */
    private static final int DOC_TYPE_HELP = 2;
    private static final int PLAT_TYPE = 1;

    @BindView(R.id.lv_article)
    ListView mLvArticle;

    private List<HelpCenterListDto> mArticles = new ArrayList<>();
    /**
     * The adapter is built on this exact list, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.help_center));
        mAdapter = new ArrayAdapter<>(mContext, R.layout.item_help_center, R.id.tv_title, mTitles);
        mLvArticle.setAdapter(mAdapter);
        // The handler is attached before loading, so a tap can only land on rows that the current
        // mArticles already fills.
        mLvArticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HelpCenterListDto article = mArticles.get(position);
                // Example: an article with id 15 opens baseUrl + "/views/forward/15.html" with
                // docTitle as the page title; the last two arguments are passed as an empty string
                // and false.
                WebViewActivity.startActivity(mContext, article.docTitle,
                        Http.baseUrl + "/views/forward/" + article.id + ".html", "", false);
            }
        });
        showLoading();
        Api.USER_API.helpIndex(DOC_TYPE_HELP, PLAT_TYPE).enqueue(new CallBack<HelpCenterDto>() {
            @Override
            public void success(HelpCenterDto dto) {
                dismissLoading();
                // Both lists are cleared together before refilling, so repeat loads never leave
                // titles and articles out of step; a null articleList shows an empty list.
                mArticles.clear();
                mTitles.clear();
                if (dto.articleList != null) {
                    mArticles.addAll(dto.articleList);
                }
                for (HelpCenterListDto article : mArticles) {
                    mTitles.add(article.docTitle);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure the list keeps whatever it last showed, and only the message is
                // shown.
                showToast(msg);
            }
        });
    }
}
