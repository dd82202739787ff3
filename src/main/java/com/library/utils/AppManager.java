/*
 * Keeps a singleton list of open activities in the order they were added, so the last entry is the
 * top one. Callers add and remove themselves. getActivityList returns the field itself, not a
 * copy.
 */
package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 栈，由 BaseActivity 在创建、销毁时维护
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    public List<Activity> getActivityList() {
        return mActivityList;
    }

    /**
     * 最上面的 Activity，没有时为 null
     */
    public Activity getAtLastActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }
}
