package com.library.utils.glide;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.library.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：打开系统图片选择器，结果在 onActivityResult 里用 getPaths/getCamera 取本地文件路径
 */
public class PictureSelectorUtil {

    private static Context sContext;

    /**
     * Keeps the last picker's value; openCamera does not reset it.
     */
    private static int sMaxCount = Integer.MAX_VALUE;

    /**
     * 打开相册，最多选 maxCount 张，结果按 requestCode 返回
     */
    public static void openAluamOne(Activity activity, int requestCode, int maxCount) {
        sContext = activity.getApplicationContext();
        sMaxCount = maxCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only for maxCount above 1. The picker does not enforce
        // the count; getPaths does.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }

    /**
     * 打开相机拍照，结果按 requestCode 返回，用 getCamera 取路径
     */
    public static void openCamera(Activity activity, int requestCode) {
        sContext = activity.getApplicationContext();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选中图片的本地路径（content:// 的内容先复制到缓存目录）
     */
    public static List<String> getPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            // The loop stops once sMaxCount paths are kept. Items that fail to resolve do not
            // count, so later items can fill their place.
            for (int i = 0; i < clipData.getItemCount() && paths.size() < sMaxCount; i++) {
                String path = toPath(clipData.getItemAt(i).getUri());
                if (path != null) {
                    paths.add(path);
                }
            }
        } else if (data.getData() != null) {
            String path = toPath(data.getData());
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /**
     * 拍照结果的本地路径，没有时为 null
     */
    public static String getCamera(Intent data) {
        if (sContext != null && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // 没有指定输出文件时相机在 "data" 里返回缩略图
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(cacheDir(), System.currentTimeMillis() + "_camera.jpg");
            return FileUtil.saveBitmap(file.getAbsolutePath(), bitmap) ? file.getAbsolutePath() : null;
        }
        // Otherwise the result is read like a picker result, and its first path is used.
        List<String> paths = getPaths(data);
        return paths.isEmpty() ? null : paths.get(0);
    }

    private static File cacheDir() {
        // Callers reach this only after checking that sContext is non-null.
        File dir = new File(sContext.getCacheDir(), "picture");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A URI with no scheme is taken as a plain file path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (sContext == null) {
            // Without a stored context the content cannot be copied, so the raw URI string is
            // returned in place of a file path.
            return uri.toString();
        }
        // The name combines the time and the URI hash, so items copied in the same millisecond get
        // different files unless their hashes collide. The .jpg suffix is fixed whatever the
        // content type.
        File file = new File(cacheDir(), System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = sContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
