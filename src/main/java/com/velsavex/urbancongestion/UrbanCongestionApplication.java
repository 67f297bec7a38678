/*
 * Initializes the game center SDK with the application context when the app process starts.
 */
package com.velsavex.urbancongestion;

import android.app.Application;

import com.nearme.game.sdk.GameCenterSDK;

public class UrbanCongestionApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		GameCenterSDK.init("YOUR_APP_SECRET", this);
	}
}
