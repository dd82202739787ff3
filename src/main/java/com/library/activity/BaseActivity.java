/*
 * Wraps every subclass page in a shared shell. onCreate passes the activity to AppManager, hands
 * the intent extras to onGetBundle, inflates the shell with its title bar and an optional
 * status-bar spacer, inflates getViewId() into the content area, binds ButterKnife and calls init
 * last. The other methods are helpers that subclasses and BaseFragment call through this activity:
 * one reused loading dialog, a toast that replaces the previous one, 401-aware error messages,
 * activity starts with optional extras and animations, and permission requests that end in
 * requestPermissionSuccess or requestPermissionFailed.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.library.R;
import com.library.dialog.LoadingDialog;
import com.library.utils.AppManager;
import com.library.widget.TipLayout;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity 基类。生命周期：onGetBundle(extras) -> 布局(标题栏 + getViewId()) -> ButterKnife 绑定 -> init()。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity mContext;
    /** 屏幕宽度(px) */
    public int screenWidth;

    /** 标题栏 */
    protected LinearLayout title;
    protected ImageView mIvBack;
    protected TextView mTvTitle;
    /**
     * True once setTitle has been called; onTitleChanged uses it to decide whether a new title may
     * overwrite text already in mTvTitle.
     */
    private boolean mTitleSet;
    protected TextView mTvRight;

    /** 内容区（可显示加载/空/错误状态） */
    private TipLayout mContentLayout;
    /**
     * Created on the first showLoading and reused for every later call; dismissed in onDestroy.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * The last toast shown, kept so the next showToast can cancel it instead of queuing behind it.
     */
    private Toast mToast;

    /**
     * 内容布局
     */
    protected abstract int getViewId();

    /**
     * 收到 Intent 的 extras（没有 extras 时为空 Bundle），在 init 之前调用
     */
    protected abstract void onGetBundle(Bundle bundle);

    /**
     * 视图绑定完成后初始化
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 是否使用通用标题栏
     */
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    /**
     * 是否在顶部留出状态栏高度
     */
    protected boolean isUseStatusView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

        Bundle bundle = getIntent().getExtras();
        // Subclasses always get a non-null Bundle here, an empty one when the intent had no
        // extras, and they get it before any view exists.
        onGetBundle(bundle == null ? new Bundle() : bundle);

        // Inflated without a parent, so the root's own layout params are dropped; setContentView
        // below supplies MATCH_PARENT for both sides.
        View root = LayoutInflater.from(this).inflate(R.layout.lib_activity_base, null);
        title = root.findViewById(R.id.lib_title_bar);
        mIvBack = root.findViewById(R.id.lib_iv_back);
        mTvTitle = root.findViewById(R.id.lib_tv_title);
        mTvRight = root.findViewById(R.id.lib_tv_right);
        // The bar is only hidden, not removed, so mIvBack, mTvTitle and mTvRight stay non-null
        // even when isUseBaseTitleBar returns false.
        title.setVisibility(isUseBaseTitleBar() ? View.VISIBLE : View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (isUseStatusView()) {
            View statusBar = root.findViewById(R.id.lib_status_bar);
            statusBar.getLayoutParams().height = getStatusBarHeight();
            statusBar.setVisibility(View.VISIBLE);
        }
        mContentLayout = root.findViewById(R.id.lib_content);
        // attachToRoot is true, so the subclass layout becomes a child of the TipLayout and its
        // views can be found from the activity once setContentView has run.
        LayoutInflater.from(this).inflate(getViewId(), mContentLayout, true);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 不在 onDestroy 解绑：页面关闭后才到的回复写到已关闭的视图上，而不是空字段
        ButterKnife.bind(this);
        // init runs last, after the extras, the layout and the bindings are all ready, so
        // subclasses may use bound fields and findViewById there.
        init(savedInstanceState);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Marks the title as set explicitly so that onTitleChanged copies it even when mTvTitle
        // already holds text.
        mTitleSet = true;
        super.setTitle(title);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // 子类直接写了 mTvTitle 时，创建完成后的默认标题（应用名）不覆盖它
        if (mTvTitle != null && (mTitleSet || mTvTitle.length() == 0)) {
            mTvTitle.setText(title);
        }
    }

    private int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; if it is not found the
        // identifier is 0 and the spacer gets height 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is closed before the activity goes away so it does not outlive its
        // window.
        dismissLoading();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    // ---------------- 提示 ----------------

    /**
     * 显示内容（收起内容区上的状态层）
     */
    public void showContent() {
        mContentLayout.showContent();
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Repeated calls while the dialog is up do nothing, so overlapping requests share one
        // dialog and a single dismissLoading closes it.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // Null or empty messages are ignored, so callers can pass server messages without checking
        // them first.
        if (msg == null || msg.length() == 0) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * 接口失败提示：401 未登录时打开登录页 loginClass，其它显示 msg
     */
    public void showStatusMsg(int code, String msg, Class<?> loginClass) {
        // For 401 nothing is toasted, and with a null loginClass the call does nothing at all. Any
        // other code shows msg through showToast.
        if (code == 401) {
            if (loginClass != null) {
                startActivityBottomToTop(null, loginClass);
            }
        } else {
            showToast(msg);
        }
    }

    // ---------------- 跳转 ----------------

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 从底部弹出新页面
     */
    public void startActivityBottomToTop(Bundle bundle, Class<?> cls) {
        startActivity(bundle, cls);
        // Must come right after startActivity to apply to that transition: the new page slides in
        // from the bottom while this one stays.
        overridePendingTransition(R.anim.lib_in_bottom, R.anim.lib_stay);
    }

    /**
     * 关闭页面，不带动画
     */
    public void finishSimple() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 向下退出（与 startActivityBottomToTop 对应）
     */
    public void finishBottomToTop() {
        finish();
        overridePendingTransition(R.anim.lib_stay, R.anim.lib_out_bottom);
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    public void finishResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    // ---------------- 权限 ----------------

    /**
     * 申请权限，结果回调 requestPermissionSuccess / requestPermissionFailed
     */
    public void requestPermissions(int requestCode, String rationale, String... perms) {
        // When every permission is already held, the success callback runs at once and
        // synchronously, and no dialog is shown.
        if (EasyPermissions.hasPermissions(this, perms)) {
            requestPermissionSuccess(requestCode);
        } else {
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        }
    }

    public void requestPermissionSuccess(int requestCode) {
    }

    public void requestPermissionFailed(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给 EasyPermissions 执行 @AfterPermissionGranted 方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // An empty result array means the request was interrupted, so neither callback is called.
        if (grantResults.length == 0) {
            return;
        }
        // Success needs every requested permission granted; for example, camera granted and
        // storage denied goes to requestPermissionFailed.
        if (allGranted(grantResults)) {
            requestPermissionSuccess(requestCode);
        } else {
            requestPermissionFailed(requestCode);
        }
    }

    /**
     * 是否全部授予
     */
    static boolean allGranted(int[] grantResults) {
        // Returns true for an empty array, a case both callers rule out before calling. The method
        // is package-private so that BaseFragment can reuse it.
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
