/*
 * Shows, and on request clears, the combined size of the internal and external cache directories.
 * showCacheSize sums both trees with the recursive sizeOf and formats the total through
 * formatSize. The clear-cache click empties both directories with delete and then measures again,
 * so the label shows whatever could not be removed.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;

import java.io.File;
import java.util.Locale;

/**
 * 通用设置：显示并清理缓存（应用缓存目录，含图片缓存）
 */
public class NormalActivity extends BaseActivity {

    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;

    @Override
    protected int getViewId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.normal_setting));
        showCacheSize();
    }

    @OnClick(R.id.ll_clear_cache)
    public void onViewClicked(View view) {
        delete(getCacheDir());
        delete(getExternalCacheDir());
        showCacheSize();
        showToast("缓存已清理");
    }

    private void showCacheSize() {
        // getExternalCacheDir can return null, for example with no external storage, and sizeOf
        // counts that as 0.
        long size = sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
        mTvCacheSize.setText(formatSize(size));
    }

    /**
     * Uses 1024-based units with two decimals: 512 gives 512B, 1536 gives 1.50KB and 3145728 gives
     * 3.00MB. Anything from 1 MiB upward stays in MB.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or an unreadable directory, and that directory
        // then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * 删除目录里的内容，目录本身保留
     */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before the delete call because File.delete fails on a non-empty
            // directory. A failed delete is ignored, so that file is still counted by the next
            // showCacheSize.
            if (child.isDirectory()) {
                delete(child);
            }
            child.delete();
        }
    }
}
