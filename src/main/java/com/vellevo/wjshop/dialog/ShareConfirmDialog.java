/*
 * Presents a bottom sheet for one goods item that shows an image built from its share link, and
 * offers two actions: generating through ShareUserDialog or sharing through ShareDialog.
 * show(infoDto) must be called first, because it stores the item that both click branches read.
 * The link joins Http.hostH5, the goods id and the stored login's userIds, and it is rebuilt on
 * each use. Both child dialogs are created once in the constructor and reused for every show.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dto.GoodsDetailsDto;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.utils.CodeUtils;

public class ShareConfirmDialog extends Dialog {

    private BaseActivity context;
    @BindView(R.id.tv_wechat)
    ImageView bannerImage;
    GoodsDetailsDto.DetailInfoDto infoDto;
    private ShareUserDialog shareUserDialog;

    public ShareConfirmDialog(BaseActivity context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_share_confirm);
        ButterKnife.bind(this);
        this.context = context;
        Window window = getWindow();// 得到当前对话框窗体
        window.setGravity(Gravity.BOTTOM);// 底部位置
        // 得到窗口管理器
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 得到屏幕的宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // 设置窗口的宽高
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mShareDialog = new ShareDialog(context);
        shareUserDialog = new ShareUserDialog(context);
    }

    public void show(GoodsDetailsDto.DetailInfoDto infoDto) {
        this.infoDto = infoDto;
        LoginDto loginDto = Hawk.get("login_account");
        // For example, goods id 12 and userIds 7 give hostH5 +
        // /goods-detail.html?id=12&menberId=7; with no stored login, the link ends in menberId=
        // with an empty value.
        String shareContent = Http.hostH5 + "/goods-detail.html?id=" + infoDto.getGoodsId() + "&menberId=" + (loginDto == null ? "" : loginDto.userIds);
        // The image is 600 by 600 pixels and is built again on every call.
        bannerImage.setImageBitmap(CodeUtils.createImage(shareContent, 600, 600));
        show();
    }

    @OnClick({R.id.btn_gener, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_gener:
                // The generate action passes along the item stored by the last show call.
                shareUserDialog.show(infoDto);
                break;

            case R.id.btn_share:
                LoginDto loginDto = Hawk.get("login_account");
                // The link is rebuilt at click time, so a login stored after show is picked up.
                // Passing empty content makes ShareDialog use its default text, and the Bitmap
                // argument selects the Bitmap overload of setShareData.
                String shareContent = Http.hostH5 + "/goods-detail.html?id=" + infoDto.getGoodsId() + "&menberId=" + (loginDto == null ? "" : loginDto.userIds);
                mShareDialog.setShareData(infoDto.getGoodsName(), "", shareContent, CodeUtils.createImage(shareContent, 600, 600));
                mShareDialog.show();

                break;
        }
    }

    private ShareDialog mShareDialog;

}
