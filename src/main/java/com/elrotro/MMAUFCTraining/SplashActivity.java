/*
 * Shows the splash layout without a title bar and starts SplashThread, which later opens
 * MainActivity; running and splashDurationMs are fields that the thread reads.
 */
package com.elrotro.MMAUFCTraining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {
    protected boolean running = true;
    protected int splashDurationMs = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new SplashThread(this).start();  //waits on a background thread, then opens the main activity
    }    
}
