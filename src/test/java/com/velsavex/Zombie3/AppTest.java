/*
 * Robolectric tests that boot the app on a simulated 1080×1920 px phone. They check SDK setup at
 * startup, the welcome delay, how the game screen is wired to CallbackHelper, game exit, toasts
 * sent from worker threads and the screen unit conversions. Tests that depend on delayed or posted
 * work idle the main looper themselves, so that work runs only when they advance it.
 */
package com.velsavex.Zombie3;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.rensabex.CallbackHelper;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * 360×640 dp at xxhdpi means density 3, so the screen is 1080×1920 px; the banner and size tests
 * rely on these numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppTest {

    /**
     * setup() drives the activity through create, start and resume, so CallbackHelper.onCreate has
     * already run before any test uses the helper.
     */
    private static UnityPlayerActivity openGame() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void appStartInitsTheSdkWithItsSecret() {
        // Robolectric creates the Application before the test runs, so this checks that startup
        // already called init with this secret and the application context.
        assertEquals("YOUR_APP_SECRET", GameCenterSDK.getInstance().appSecret);
        assertSame(RuntimeEnvironment.getApplication(), GameCenterSDK.getInstance().context);
    }

    @Test
    public void welcomeOpensTheGameScreenAt600ms() {
        long start = SystemClock.uptimeMillis();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The start time is taken before the welcome activity is built. Idling to start+599 ms
        // must leave welcome up with nothing started; the next 1 ms reaches the 600 ms mark, when
        // the game screen must be launched and welcome finished.
        ShadowLooper.idleMainLooper(start + 599 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void gameScreenShowsThePlayerAndHandsItselfToCallbackHelper() {
        UnityPlayerActivity game = openGame();
        // mActivity is expected to hold the very instance that was passed from onCreate.
        assertSame(game, CallbackHelper.mActivity);
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void gameExitFinishesTheGameAndKillsTheProcess() {
        UnityPlayerActivity game = openGame();
        CallbackHelper.gameExit();
        assertTrue(game.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void showToastFromAnotherThreadShowsOnTheUiThread() throws InterruptedException {
        openGame();
        Thread script = new Thread(() -> CallbackHelper.showToast("Level up"));
        script.start();
        // join ensures the toast request has been handed over before the main looper is idled to
        // run it.
        script.join();
        ShadowLooper.idleMainLooper();
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void bannerTakesTheMiddleHalfOfTheScreen() {
        openGame();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        CallbackHelper.setBannerLocation(params);
        // A width of 1080 px gives a middle half of 540 px, which leaves 1080/4 = 270 px on each
        // side.
        assertEquals(270, params.leftMargin);
        assertEquals(270, params.rightMargin);
    }

    @Test
    public void screenSizeAndUnitsRoundToTheNearest() {
        UnityPlayerActivity game = openGame();
        assertEquals(1920f, CallbackHelper.getHeightInPx(game), 0f);
        assertEquals(360, CallbackHelper.getWidthInDp(game));
        assertEquals(640, CallbackHelper.getHeightInDp(game));
        // 4.5 px / density 3 = 1.5, which rounds to 2; sp uses the same scale here.
        assertEquals(2, CallbackHelper.px2dip(game, 4.5f));
        assertEquals(2, CallbackHelper.px2sp(game, 4.5f));
        // Adds 440dpi to the current qualifiers, so density becomes 440/160 = 2.75, and 10 × 2.75
        // = 27.5 rounds to 28.
        RuntimeEnvironment.setQualifiers("+440dpi");
        assertEquals(28, CallbackHelper.dip2px(game, 10));
        assertEquals(28, CallbackHelper.sp2px(game, 10));
    }
}
