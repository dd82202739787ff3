/*
 * onCreateView inflates getViewId(), binds ButterKnife to the root view, and calls init every time
 * the view is built but firstInit only the first time for this instance. The loading, toast,
 * status-message and bottom-to-top start helpers forward to the host BaseActivity captured in
 * onAttach. Permission requests run through EasyPermissions and end in requestPermissionSuccess or
 * requestPermissionFailed.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment 基类。生命周期：onCreateView 时加载 getViewId() 布局并绑定 ButterKnife，
 * 然后 init()；首次创建视图时再调用一次 firstInit()。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and never cleared in this class, so it is null only before the first attach.
     */
    protected BaseActivity mContext;
    protected View mRootView;
    /**
     * Kept on the instance, so a view rebuilt later for the same fragment object skips firstInit.
     */
    private boolean mFirstInitDone;

    protected abstract int getViewId();

    /**
     * 视图绑定后初始化
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 只在第一次创建视图时调用（在 init 之后）
     */
    protected abstract void firstInit(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getViewId(), container, false);
        // 不在 onDestroyView 解绑：切换 tab 后才到的回复写到已移除的视图上，而不是空字段
        ButterKnife.bind(this, mRootView);
        init(savedInstanceState);
        // On the first call init and then firstInit run; when the view is created again for the
        // same instance, only init runs.
        if (!mFirstInitDone) {
            mFirstInitDone = true;
            firstInit(savedInstanceState);
        }
        return mRootView;
    }

    public void showLoading() {
        // These forwarding helpers do nothing before onAttach instead of throwing.
        if (mContext != null) {
            mContext.showLoading();
        }
    }

    public void dismissLoading() {
        if (mContext != null) {
            mContext.dismissLoading();
        }
    }

    public void showToast(String msg) {
        if (mContext != null) {
            mContext.showToast(msg);
        }
    }

    public void showToast(int resId) {
        if (mContext != null) {
            mContext.showToast(resId);
        }
    }

    /**
     * 401 打开登录页 loginClass，其它显示 msg
     */
    public void showStatusMsg(int code, String msg, Class<?> loginClass) {
        if (mContext != null) {
            mContext.showStatusMsg(code, msg, loginClass);
        }
    }

    /**
     * 同 showStatusMsg：401 打开登录页，其它显示 msg
     */
    public void showToast(int code, String msg, Class<?> loginClass) {
        showStatusMsg(code, msg, loginClass);
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityBottomToTop(Bundle bundle, Class<?> cls) {
        mContext.startActivityBottomToTop(bundle, cls);
    }

    /**
     * 关闭所在的 Activity
     */
    public void finish() {
        // Fragment has no finish of its own; this closes the host activity and does nothing once
        // the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 申请权限，结果回调 requestPermissionSuccess / requestPermissionFailed
     */
    public void requestPermissions(int requestCode, String rationale, String... perms) {
        // requireContext throws if the fragment is not attached. Passing this fragment to
        // EasyPermissions sends the result to this fragment's onRequestPermissionsResult, not to
        // the activity's.
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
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
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Same rule as the activity: an empty grant array calls nothing, otherwise
        // BaseActivity.allGranted chooses the callback.
        if (grantResults.length == 0) {
            return;
        }
        if (BaseActivity.allGranted(grantResults)) {
            requestPermissionSuccess(requestCode);
        } else {
            requestPermissionFailed(requestCode);
        }
    }
}
