// Stand-in for the game center SDK: init keeps what it is given; onExit answers as a player who confirms exit.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    private static final GameCenterSDK instance = new GameCenterSDK();

    public String appSecret;
    public Context context;

    public static void init(String appSecret, Context context) {
        instance.appSecret = appSecret;
        instance.context = context;
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
