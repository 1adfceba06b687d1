/*
 * Robolectric tests that walk each screen's flow: they build an activity, click its views, then
 * check the next started screen, the latest toast, a log line or a dialog. Screens driven by
 * real-time timers are checked by sleeping the test thread and then idling the main looper.
 * Handler-driven screens are checked by advancing the paused looper's clock with idleFor, with no
 * real waiting.
 */
package com.obtetia.worldcamerahack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

/** One test a job of the app, through the screens as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Expected toast text: one_page must show exactly this, while tow_page's toast is only checked
     * to start with it.
     */
    static final String PROBLEM = "there is a problem in the phone please try again or use another phone";

    /**
     * setup() runs create, start, postCreate and resume, so listeners set in onCreate are in place
     * before any click.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Removes and returns the oldest recorded started intent, so two calls in a row see two
     * different starts. With none recorded it throws, and the test fails.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lets the real-time timers fire, then runs what they posted to the main thread. */
    static void waitFor(long millis) throws InterruptedException {
        // idle() only runs work already due on the main looper; the sleep is what gives other
        // threads time to post it.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensStart() {
        // The launch intent resolves from the manifest's launcher filter, so this checks the
        // manifest as well as the click.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.iv_start).performClick();
        assertEquals(StartActivity.class.getName(), next(main));
    }

    @Test
    public void qrScanShowsResultLogsCancelAndReportsMissingScanner() throws Exception {
        StartActivity start = open(StartActivity.class);
        start.findViewById(R.id.iv_startt).performClick();
        // The scan was started for a result, and the same intent is handed back below so the
        // result matches that request.
        Intent scan = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        assertEquals("QR_CODE_MODE", scan.getStringExtra("SCAN_MODE"));

        shadowOf(start).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        shadowOf(start).receiveResult(scan, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED with a null data intent must only log under tag "App", not toast.
        assertEquals("Scan unsuccessful", ShadowLog.getLogsForTag("App").get(0).msg);

        // From here, starting an intent that no installed activity resolves throws, so the same
        // click takes the missing-scanner path, whose toast names the action.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(R.id.iv_startt).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("com.google.zxing.client.android.SCAN"));
        // The click also starts the timeout that the next test checks; waiting lets it fire within
        // this test.
        waitFor(8500);
    }

    @Test
    public void scanTimesOutIntoTryAgain() throws Exception {
        StartActivity start = open(StartActivity.class);
        start.findViewById(R.id.iv_startt).performClick();
        // Drops the scanner intent, so next() below sees what the timeout starts.
        shadowOf(start).getNextStartedActivity();
        waitFor(8500);
        assertEquals(TryAgainActivity.class.getName(), next(start));
    }

    @Test
    public void tryAgainRingsAndShakesUntilTapOrBack() {
        // Registers the ring resource with a 1000 ms duration and no preparation delay; without it
        // the shadow player cannot prepare this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        TryAgainActivity tapped = open(TryAgainActivity.class);
        assertTrue(tapped.ringPlayer.isPlaying());
        assertTrue(tapped.ringPlayer.isLooping());
        assertNotNull(tapped.oppsImage.getAnimation());
        tapped.findViewById(R.id.iv_try).performClick();

        TryAgainActivity backed = open(TryAgainActivity.class);
        backed.onBackPressed();
        // A tap and Back must end the same way: player released, RESULT_OK set and the screen
        // finishing.
        for (TryAgainActivity activity : Arrays.asList(tapped, backed)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.ringPlayer).getState());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }

        // Home pauses the ring, coming back starts it again, and the system's destroy releases it.
        ActivityController<TryAgainActivity> left = Robolectric.buildActivity(TryAgainActivity.class).setup();
        left.pause().stop();
        assertFalse(left.get().ringPlayer.isPlaying());
        left.restart().resume();
        assertTrue(left.get().ringPlayer.isPlaying());
        left.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(left.get().ringPlayer).getState());
    }

    @Test
    public void startSelectsEitherCamera() {
        StartActivity start = open(StartActivity.class);
        start.findViewById(R.id.iv_Sback).performClick();
        assertEquals(SelectCameraActivity.class.getName(), next(start));
        SelectCameraActivity select = open(SelectCameraActivity.class);
        select.findViewById(R.id.iv_camera1).performClick();
        assertEquals(one_page.class.getName(), next(select));
        select.findViewById(R.id.iv_camera2).performClick();
        assertEquals(tow_page.class.getName(), next(select));
    }

    @Test
    public void onePageFillsThenReturnsToMain() {
        one_page page = open(one_page.class);
        ProgressBar bar = page.findViewById(R.id.progressbar);
        // Advances the paused main looper's virtual clock, running the handler posts due within 5
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(bar.getProgress() >= 4);
        assertFalse(page.isFinishing());
        // After 15 s in total, the page must have opened the main screen, shown the toast and
        // finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), next(page));
        assertEquals(PROBLEM, ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void towPageScansThenOpensPrank() throws Exception {
        tow_page page = open(tow_page.class);
        // Calls made straight on the page advance its stored count one step each, ending at 100.
        assertEquals(Arrays.asList(10, 20, 30, 100), Arrays.asList(page.doSomeTasks(),
                page.doSomeTasks(), page.doSomeTasks(), page.doSomeTasks()));
        page.findViewById(R.id.imageView1).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Scanning Please Wait ...", shadowOf(dialog).getMessage());
        // The tap starts the count again: 6 s in, the second step (20) is shown.
        waitFor(6000);
        assertEquals(20, dialog.getProgress());
        // About 21 s after the tap, the count is done: the dialog is dismissed and Prank is
        // started.
        waitFor(15000);
        assertFalse(dialog.isShowing());
        assertEquals(Prank.class.getName(), next(page));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(PROBLEM));
        assertTrue(page.isFinishing());
    }

    @Test
    public void prankShowsRandomLineGoesHomeAndLeavesOnSecondBack() {
        Prank prank = open(Prank.class);
        String shown = ((TextView) prank.findViewById(R.id.TextView1)).getText().toString();
        assertTrue(Arrays.asList(prank.getResources().getStringArray(R.array.random_array)).contains(shown));
        // Going home leaves Prank open; the not-finishing check after the first Back relies on it.
        prank.findViewById(R.id.img2).performClick();
        assertEquals(MainActivity.class.getName(), next(prank));
        // Only a second Back finishes the screen; the first one just shows a toast.
        prank.onBackPressed();
        assertEquals("Press back again to leave", ShadowToast.getTextOfLatestToast());
        assertFalse(prank.isFinishing());
        prank.onBackPressed();
        assertTrue(prank.isFinishing());
    }
}
