// Stand-in for the Umeng feedback agent under the names the app calls (stubs/, see README): no
// network; it logs what it is asked under the tag "umeng".
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class m {
    private final Context context;

    public m(Context context) {
        this.context = context;
    }

    /** Syncs the feedback replies. */
    public void c() {
        Log.i("umeng", "feedback sync " + context.getPackageName());
    }

    /** Opens the feedback conversation. */
    public void f() {
        Log.i("umeng", "feedback conversation " + context.getPackageName());
    }
}
