/*
 * Loads the user's installer level record once on start and fills two texts and the button label
 * from its state. The loaded record is kept in levelInfo so the button can decide whether to
 * reopen the entry screen before closing this one.
 */
package com.vellevo.wjshop.ui.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.question.dto.LevelInfoDto;

/**
 * 安装商认证进度：显示所申请的等级和审核状态（0 审核中、1 已通过、2 未通过）；
 * 未通过时可重新认证
 */
public class QuestionMainActivity extends BaseActivity {

    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.btn_confirm)
    BGButton mBtnConfirm;

    /**
     * This stays null until getLevel succeeds, so a tap before then just finishes.
     */
    private LevelInfoDto levelInfo;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // levelId 已随申请提交，进度按当前用户从 getLevel 取
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_question_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.verify);
        loadLevel();
    }

    private void loadLevel() {
        showLoading();
        Api.USER_API.getLevel().enqueue(new CallBack<LevelInfoDto>() {
            @Override
            public void success(LevelInfoDto dto) {
                dismissLoading();
                levelInfo = dto;
                // A null state is treated as 0, in review.
                int state = dto.state == null ? 0 : dto.state;
                // 通过后显示当前等级，否则显示申请中的下一等级
                mTvLevel.setText(state == 1 ? dto.levelName : dto.nextLevelName);
                if (state == 1) {
                    mTvStatus.setText(String.format(getString(R.string.apply_pass), dto.levelName));
                    mBtnConfirm.setText(R.string.complete);
                } else if (state == 2) {
                    // The failure text gets the server message, or an empty string if there is
                    // none.
                    mTvStatus.setText(String.format(getString(R.string.apply_fail), dto.message == null ? "" : dto.message));
                    mBtnConfirm.setText(R.string.again);
                } else {
                    mTvStatus.setText(R.string.apply_ing);
                    mBtnConfirm.setText(R.string.complete);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // This re-checks the state from levelInfo, not from the button label, so a null state
        // never reopens the entry screen even though the display treated it as 0.
        if (levelInfo != null && levelInfo.state != null && levelInfo.state == 2) {
            // 未通过：回到认证入口重新开始
            Bundle bundle = new Bundle();
            // from=1 is the value handed to QuestionSpashActivity on this retry path.
            bundle.putInt("from", 1);
            startActivity(bundle, QuestionSpashActivity.class);
        }
        // The activity finishes in every case, even after starting the retry screen, so this
        // screen is not left on the back stack.
        finish();
    }
}
