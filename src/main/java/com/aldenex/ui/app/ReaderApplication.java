/*
 * Application subclass that starts the Flurry analytics agent, with its logging switched on, once
 * when the app process is created.
 */
package com.aldenex.ui.app;

import android.app.Application;

import com.flurry.android.FlurryAgent;

public class ReaderApplication extends Application {
     @Override
     public void onCreate() {
          super.onCreate();
 
          FlurryAgent.Builder builder = new FlurryAgent.Builder().withLogEnabled(true);
 
          // Initialize Flurry using the Builder
          builder.build(this, "YOUR_FLURRY_API_KEY");
      }
 }
