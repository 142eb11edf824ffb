// Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush Android SDK (not served here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
