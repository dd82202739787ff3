/*
 * Shows the user's current verification level and lets them pick a target level and start or
 * resume a verification exam. On init it fetches the level info from the server and keeps it in
 * levelInfo, which the click handler, the picker and the agreement dialog all read; the picker
 * also writes the chosen level id back into it. The "from" bundle value changes both the
 * start-button label and where a click on it leads, and once level info is loaded a value of 1
 * sends a start click to the agreement dialog whatever the server state. Depending on hasLevel,
 * agreeing opens either the apply screen or the main question screen with the chosen level id.
 */
package com.vellevo.wjshop.ui.question;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.dialog.AgreeServiceDialog;
import com.vellevo.wjshop.ui.question.dto.LevelDto;
import com.vellevo.wjshop.ui.question.dto.LevelInfoDto;

import java.util.ArrayList;
import java.util.List;

public class QuestionSpashActivity extends BaseActivity {

    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.ll_level)
    RelativeLayout llLevel;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.ll_range)
    RelativeLayout llRange;
    @BindView(R.id.my_level)
    TextView myLevel;
    @BindView(R.id.btn_start)
    BGButton btnStart;

    /**
     * Null until loadUserLevel succeeds; while null, a start click does nothing and a picker
     * selection only changes the label.
     */
    private LevelInfoDto levelInfo;
    private Integer from = 0;//1: 从状态页重新认证

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to 0 when the caller passes no "from" key.
        from = bundle.getInt("from", 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.verify);
        loadUserLevel();
    }


    private void loadUserLevel() {
        Api.USER_API.getLevel().enqueue(new CallBack<LevelInfoDto>() {
            @Override
            public void success(LevelInfoDto dto) {
                levelInfo = dto;
                // A null hasLevel counts as no level, so the next-level text is not written into
                // myLevel here.
                if (dto.hasLevel == null || dto.hasLevel == 0) {
                    level.setText(R.string.no_level);
                } else {
                    level.setText(dto.levelName);
                    myLevel.setText(String.format(getString(R.string.next_level), dto.nextLevelName));
                }

                // Runs after the level text is set, so for the top level its message replaces the
                // next-level text written above.
                if (dto.isTop != null && dto.isTop == 1) {//最高等级
                    myLevel.setText(R.string.is_top_level);
                    next.setVisibility(View.GONE);
                } else {
                    // Example: hasExam 1 and state 0 labels the button as a progress view; state 2
                    // does the same only when from is 0, so with from 1 a failed user sees the
                    // start label instead.
                    if (dto.hasExam == 1 && dto.state == 0) {
                        btnStart.setText(R.string.show_task_progress);
                    } else if (from == 0 && dto.state == 2) {
                        //认定失败，跳转到状态页
                        btnStart.setText(R.string.show_task_progress);
                    } else {
                        btnStart.setText(R.string.start_task);
                    }
                    btnStart.setVisibility(View.VISIBLE);
                }

                // An empty nextLevelName leaves the next label as it was.
                if (!StringUtil.isEmpty(dto.nextLevelName)) {
                    next.setText(dto.nextLevelName);
                }
            }

            @Override
            public void fail(int code, String message) {
            }
        });
    }

    @OnClick({R.id.btn_start, R.id.ll_range, R.id.next})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                showSelect();
                break;
            case R.id.ll_range:
                WebViewActivity.startActivity(mContext, getString(R.string.range_task), Http.baseUrl + "/views/forward/6255454500402545522.html", null, false);
                break;
            case R.id.btn_start:
                if (levelInfo != null) {
                    // Mirrors the label choice above: e.g. hasExam 1, state 0, from 0 fails every
                    // test here and opens the status page with status 0, which shows the pending
                    // message.
                    if (from == 1 || levelInfo.state == 1 || (levelInfo.state == 0 && levelInfo.hasExam == 0)) {
                        //可以做考试
                        showAlert();
                    } else {//等待审核,认证失败
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", levelInfo.state);
                        bundle.putString("message", levelInfo.message);
                        startActivity(bundle, QuestionStatusActivity.class);
                    }
                }
                break;
        }
    }

    private void showAlert() {
        // nextLevelId comes from the server or from the picker; without it the exam has no level
        // to target.
        if (levelInfo == null || levelInfo.nextLevelId == null) {
            showToast(R.string.choose_level);
            return;
        }

        AgreeServiceDialog hintDialog = new AgreeServiceDialog(this);
        hintDialog.setCallBack(new AgreeServiceDialog.CallBack() {
            @Override
            public void select(int source) {
                // Only source 1 navigates; the dialog is dismissed for any source.
                if (source == 1) {
                    if (levelInfo.hasLevel == null || levelInfo.hasLevel == 0) {//不是进阶
                        Bundle bundle = new Bundle();
                        bundle.putString("levelId", levelInfo.nextLevelId);
                        startActivity(bundle, QuestionApplyActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("levelId", levelInfo.nextLevelId);
                        startActivity(bundle, QuestionMainActivity.class);
                    }
                }
                hintDialog.dismiss();
            }
        });
        hintDialog.show();
    }

    private void showSelect() {
        Api.USER_API.getAllLevels().enqueue(new CallBack<List<LevelDto>>() {
            @Override
            public void success(List<LevelDto> res) {
                List<String> level = new ArrayList<>();
                // Names are added in the same order as res, so a picker index maps straight back
                // to its LevelDto.
                for (LevelDto dto : res) {
                    level.add(dto.name);
                }
                showPicker(res, level);
            }

            @Override
            public void fail(int code, String message) {

            }
        });
    }

    private void showPicker(final List<LevelDto> response, final List<String> dataList) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                next.setText(dataList.get(options1));
                if (levelInfo != null) {
                    // Overwrites the server's suggested next level so showAlert starts the exam
                    // for the chosen one.
                    levelInfo.nextLevelId = response.get(options1).id;
                }
            }
        }).setCyclic(false, false, false)
                .build();
        pvOptions.setPicker(dataList);
        pvOptions.show();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_question_spash;
    }
}
