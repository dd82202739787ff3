/*
 * Shows a goods item as a shareable poster in a sheet at the bottom of the screen. show(...) fills
 * the title, price and image, and draws a 600x600 QR code for an H5 goods-detail link that carries
 * the stored account's userIds. The buttons then either take a snapshot of the poster layout
 * llQrcode and save it to the gallery, or pass that snapshot and the same link to a ShareDialog.
 * Views are bound in the constructor, but infoDto is set only by show(DetailInfoDto), so that call
 * must come before the share button is pressed.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.FileUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.ImageViewScale;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dto.GoodsDetailsDto;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.utils.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUserDialog extends Dialog {


    /**
     * Created once in the constructor and reused for every share tap; setShareData replaces its
     * content before each show.
     */
    private ShareDialog mShareDialog;

    private BaseActivity context;

    public ShareUserDialog(BaseActivity context) {
        super(context, R.style.Dialog);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_share_user);
        // Binding has to follow setContentView so the layout's views exist when they are looked
        // up.
        ButterKnife.bind(this);
        this.context = context;
        Window window = this.getWindow();
        // Pins the dialog to the bottom edge, stretches it to the full screen width and keeps the
        // height from the window attributes.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = window.getAttributes();
        int width = dm.widthPixels;// 获取屏幕宽度
        window.setLayout(width, lp.height);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        mShareDialog = new ShareDialog(context);
    }

    /**
     * Use this rather than plain show() so infoDto and the views are filled. When Hawk holds no
     * login_account, menberId is left empty, so goods id 42 encodes
     * ".../goods-detail.html?id=42&menberId=".
     */
    public void show(GoodsDetailsDto.DetailInfoDto beanList) {
        this.infoDto = beanList;
        title.setText(infoDto.getGoodsName());
        price.setText(String.format(context.getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getStorePrice())));
        GlideUtil.loadPicture(infoDto.getGoodsImage() , bannerImage);
        LoginDto loginDto = Hawk.get("login_account");
        String url = Http.hostH5 + "/goods-detail.html?id=" + infoDto.getGoodsId()+"&menberId="+(loginDto == null ? "" : loginDto.userIds);

        prCode.setImageBitmap(CodeUtils.createImage(url, 600, 600));
        show();
    }

    @BindView(R.id.pr_code)
    ImageView prCode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.banner_image)
    ImageViewScale bannerImage;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;


    @OnClick({ R.id.btn_gener, R.id.btn_cancel, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_gener:
                // The snapshot captures the rendered poster, QR code included, and is written to
                // the gallery.
                final Bitmap bitmap = viewSnapshot(llQrcode);
                saveBmp2Gallery(bitmap);
                break;
            case R.id.btn_share:
                LoginDto loginDto = Hawk.get("login_account");
                // The link is rebuilt here rather than kept from show(...), so it uses the account
                // stored in Hawk at the moment of the tap.
                String url = Http.hostH5 + "/goods-detail.html?id=" + infoDto.getGoodsId()+"&menberId="+(loginDto == null ? "" : loginDto.userIds);
                final Bitmap bitmap2 = viewSnapshot(llQrcode);

                mShareDialog.setShareData(infoDto.getGoodsName(),"",url,bitmap2);
                mShareDialog.show();
                break;
        }
    }

    /**
     * Null until show(DetailInfoDto) runs; the share branch dereferences it.
     */
    GoodsDetailsDto.DetailInfoDto infoDto;

    /**
     * Renders v through its drawing cache, which needs the view to be laid out, so this is only
     * meaningful while the dialog is showing. The white cache background fills any transparent
     * areas of the snapshot.
     */
    private Bitmap viewSnapshot(View v) {
        v.setDrawingCacheEnabled(true);
        //启用DrawingCache并创建位图
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(0xffffffff);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        //创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        v.setDrawingCacheEnabled(false);
        //禁用DrawingCache
        return bitmap;
    }


    /**
     * Saves under /vellevo/ on external storage, named by the current second. Two saves in the same
     * second write the same file. Returns the path relative to external storage.
     */
    private String saveQrCode(Bitmap btp) {
        final String save = DateUtil.getNowTime("yyyyMMddHHmmss");
        String path1 = "/vellevo/" + save + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/vellevo/");
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtil.saveBitmap(Environment.getExternalStorageDirectory().getPath() + path1, btp);
        // 保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + path1));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        context.showToast("海报已保存至：" + path1);
        return path1;
    }


    /**
     * Writes bmp as a JPEG to DCIM/Camera/<yyyyMMddHHmmss>.jpg, inserts a second copy through
     * MediaStore, and then broadcasts a media scan for the file. The toast reflects only the
     * insertImage result.
     */
    public void saveBmp2Gallery(Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        String save = DateUtil.getNowTime("yyyyMMddHHmmss");
        String fileName = save + ".jpg";
        File file = null;
        String absoultePath  = null;
        FileOutputStream fos = null;
        try {
            file = new File(appDir, fileName);
            absoultePath = file.toString();
            fos = new FileOutputStream(absoultePath);
            // Quality 100 gives the least JPEG compression.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // insertImage stores its own copy of bmp with absoultePath as the title, and returns null
        // when the insert fails.
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, absoultePath, null);
        Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intentBroadcast.setData(uri);
        context.sendBroadcast(intentBroadcast);
        context.showToast(saved != null ? "图片保存成功" : "图片保存失败");
    }

}
