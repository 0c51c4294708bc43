// Stand-in for the Umeng feedback agent (stubs/, see README): no network; it logs what it is
// asked under the tag "umeng".
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Syncs the feedback replies. */
    public void sync() {
        Log.i("umeng", "feedback sync " + context.getPackageName());
    }

    /** Opens the feedback conversation. */
    public void startFeedbackActivity() {
        Log.i("umeng", "feedback conversation " + context.getPackageName());
    }
}
