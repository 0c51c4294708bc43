// Stand-in for the Umeng analytics agent under the names the app calls (stubs/, see README): no
// network; it logs what it is asked under the tag "umeng".
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class g {
    /** onPause */
    public static void a(Context context) {
        Log.i("umeng", "pause " + context.getClass().getSimpleName());
    }

    /** onResume */
    public static void b(Context context) {
        Log.i("umeng", "resume " + context.getClass().getSimpleName());
    }

    /** onEvent */
    public static void a(Context context, String event) {
        Log.i("umeng", "event " + event);
    }
}
