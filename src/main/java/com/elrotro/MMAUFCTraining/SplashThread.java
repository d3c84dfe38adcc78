/*
 * Waits on a background thread in 100 ms sleeps until splashDurationMs is reached (2000 ms gives
 * 20 steps) or running turns false. It then starts MainActivity and finishes the splash screen.
 */
package com.elrotro.MMAUFCTraining;

import android.content.Intent;

class SplashThread extends Thread {
	  final SplashActivity activity;

	SplashThread(SplashActivity splashActivity){
		  this.activity =splashActivity;
	  }
	  
	  @Override
	  public void run() {
	   try {
	    int waited = 0;
	    while(activity.running && (waited < activity.splashDurationMs)) {
	     sleep(100);
	     // Time counts only while running is still true after each sleep.
	     if(activity.running) {
	      waited += 100;
	     }
	    }
	   } catch(Exception e) {
	    e.toString();
	   } finally {
	    // called in all cases
	    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
	    // Inside finally, so the main screen opens even when the sleep throws.
	    activity.startActivity(intent);
	    activity.finish();
	   }
	  }
	 }
