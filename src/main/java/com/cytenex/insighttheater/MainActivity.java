package com.cytenex.insighttheater;

import android.app.Activity;
import android.os.Bundle;

/**
 * @brief Launcher activity: shows the main menu view
 */
public class MainActivity extends Activity {

	private MainView view;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		view = new MainView(this);
		setContentView(view);
		// Slide the title in and fade the buttons in
		view.inOutAnimation(true);
	}

	// Back leaves the app from the menu and the round from play mode; between the two it waits.
	@Override
	public void onBackPressed(){
		if (view.clickable){
			super.onBackPressed();
		}else if (view.playMode){
			view.exitLevel();
		}
	}
}
