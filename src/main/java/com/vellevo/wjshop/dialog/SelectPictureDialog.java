/*
 * Shows a bottom sheet, full screen width with a transparent background, offering camera, album or
 * cancel. Each click closes the sheet first, then hands the owning activity to PictureSelectorUtil
 * with one of the two request codes. The chosen picture then arrives in that activity's
 * onActivityResult under that code.
 */
package com.vellevo.wjshop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.utils.glide.PictureSelectorUtil;
import com.vellevo.wjshop.R;

/**
 * 选择图片：拍照 / 相册 / 取消。结果回到调用方的 onActivityResult：
 * 相册用 REQUEST_ALBUM（PictureSelectorUtil.getPaths 读取），拍照用 REQUEST_CAMERA（PictureSelectorUtil.getCamera 读取）
 */
public class SelectPictureDialog extends Dialog {

    /**
     * The two codes must stay different from each other and from any other request code the host
     * activity handles, since onActivityResult tells the sources apart only by this number.
     */
    public static final int REQUEST_ALBUM = 20006;
    public static final int REQUEST_CAMERA = 20061;

    /**
     * The pickers are started on this activity, so it is the one whose onActivityResult receives
     * the picture.
     */
    private Activity mActivity;

    public SelectPictureDialog(Activity activity) {
        super(activity, R.style.Dialog);
        this.mActivity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_picture);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the display's full pixel width; the height is left at whatever the window
        // attributes already hold.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_camera, R.id.tv_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dismissing before the switch means cancel needs no case of its own: it falls to default
        // with the sheet already closed.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_camera://拍照
                PictureSelectorUtil.openCamera(mActivity, REQUEST_CAMERA);
                break;
            case R.id.tv_album://相册，单选
                PictureSelectorUtil.openAluamOne(mActivity, REQUEST_ALBUM, 1);
                break;
            default:
                break;
        }
    }
}
