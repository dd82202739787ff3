// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). There is no push service:
// init does nothing and setting an alias / tags reports success (0) at once.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
