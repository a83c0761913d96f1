// Stand-in for Flurry analytics (not served here): starting the agent only logs it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static class Builder {
        private boolean logEnabled;

        /** Turns the agent's logging on or off. */
        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.i("FlurryAgent", "started for " + context.getPackageName() + ", logging " + logEnabled);
        }
    }
}
