/*
 * Runs the app end to end as a phone's launcher would. It opens the launch activity, waits out the
 * 600 ms welcome delay, then opens whatever activity welcome started. A worker thread then asks
 * for a toast and the game is told to exit. Each step prints what happened instead of asserting.
 */
package com.velsavex.Zombie3;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;

import com.rensabex.CallbackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The start (see README): runs the app as a phone would, then the engine scripts' part. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context phone = RuntimeEnvironment.getApplication();
        // The launch intent resolves to the manifest's launcher activity for this package.
        Activity welcome = open(phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName()));
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        System.out.println("600 ms later, welcome screen finishing: " + welcome.isFinishing());
        Activity game = open(shadowOf(welcome).getNextStartedActivity());
        // The toast text can be overridden with the system property named toast.
        Thread script = new Thread(() -> CallbackHelper.showToast(System.getProperty("toast", "Hello from the game")));
        script.start();
        script.join();
        ShadowLooper.idleMainLooper();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        CallbackHelper.gameExit();
        System.out.println("exit: game screen finishing: " + game.isFinishing() + ", process killed: " + ShadowProcess.wasKilled(Process.myPid()));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Works for any activity named in an intent's component; the intent is passed on so that
        // getIntent returns it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Child 0 of the content frame is the view given to setContentView, for example
        // UnityPlayer on the game screen.
        Object view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("showing " + type.getSimpleName() + ": " + view.getClass().getSimpleName());
        return activity;
    }
}
