// Stand-in for the Umeng analytics agent (stubs/, see README): no network; it logs what it is
// asked under the tag "umeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onPause(Context context) {
        Log.i("umeng", "pause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.i("umeng", "resume " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String event) {
        Log.i("umeng", "event " + event);
    }
}
