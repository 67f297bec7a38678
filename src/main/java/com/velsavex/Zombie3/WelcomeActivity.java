/*
 * Shows the welcome layout for 600 ms, then opens UnityPlayerActivity and finishes itself so back
 * navigation skips this screen.
 */
package com.velsavex.Zombie3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velsavex.urbancongestion.nearme.gamecenter.R;

public class WelcomeActivity extends Activity{
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Intent intent = new Intent(WelcomeActivity.this, UnityPlayerActivity.class);
                startActivity(intent);
                finish();
            }
        };

        handler.sendEmptyMessageDelayed(0, 600);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message keeps a destroyed welcome screen from still launching the
        // game activity.
        handler.removeCallbacksAndMessages(null);
    }
}
