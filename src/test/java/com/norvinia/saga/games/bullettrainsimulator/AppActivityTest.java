/*
 * Tests AppActivity under Robolectric against a local HTTP server that serves the splash and exit
 * link files from the files map. Setup points Constant.SPLASH_URL and Constant.EXIT_URL at that
 * server and clears the static link lists, because those statics outlive each activity and test.
 * Each test calls start(), which waits for both fetches and drains the main looper before
 * asserting. The assertions cover Constant's lists, the VIEW intents the static link methods
 * start, the banner child view and the interstitial log lines.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.i;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Maps a request path to the body served for it. A path with no entry gets an empty body with
     * status 200, so a missing file reads as empty text rather than as a failed fetch.
     */
    private final Map<String, String> files = new HashMap<>();
    private HttpServer server;

    @Before
    public void serveLinks() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response; without it the activity's fetch would keep
            // waiting for the body.
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Constant.SPLASH_URL = base + "/s.txt";
        Constant.EXIT_URL = base + "/e.txt";
        // The lists are static, so links parsed in an earlier test would otherwise still be
        // present here.
        Constant.Splash_link.clear();
        Constant.Exit_link.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the game host with the two link files and waits until both fetches are done. */
    private ActivityController<AppActivity> start(String splash, String exit) throws Exception {
        files.put("/s.txt", splash);
        files.put("/e.txt", exit);
        // setup() takes the activity through create, start and resume, which begins both fetches.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Blocks until each fetch finishes, so the lists are settled before the assertions run.
        controller.get().mReadFile.get();
        controller.get().mExitReadFile.get();
        // Runs work that is already posted to the main looper, such as the interstitial load
        // callback, so mInterstitialAd is set by the time start() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static View banner(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken as the last child of the content view, so the test relies on it
        // being added after any other content.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String opened(AppActivity activity) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls read the
        // started intents in order. A call with nothing started returns null, and the next line
        // then fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void hostStartKeepsScreenOnAddsBottomBannerAndLoadsInterstitial() throws Exception {
        AppActivity activity = start("", "").get();
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View banner = banner(activity);
        assertTrue(banner instanceof i);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(size.x, params.width);
        assertNotNull(activity.mInterstitialAd);
    }

    @Test
    public void remoteLinksFillSplashAndExitLists() throws Exception {
        // Example: "a&b\nc" gives ["a", "bc"], so the line break is dropped and the lines are
        // joined before the text is split on '&'. "x&y" gives ["x", "y"].
        start("a&b\nc", "x&y");
        assertEquals(Arrays.asList("a", "bc"), Constant.Splash_link);
        assertEquals(Arrays.asList("x", "y"), Constant.Exit_link);
    }

    @Test
    public void failedFetchKeepsEarlierLinks() throws Exception {
        start("a&b", "x&y");
        // With the server stopped, the second start's fetches fail. The lists are only cleared in
        // @Before, so they still hold "a","b" and "x","y" from the first start.
        server.stop(0);
        start("", "");
        assertEquals(Arrays.asList("a", "b"), Constant.Splash_link);
        assertEquals(Arrays.asList("x", "y"), Constant.Exit_link);
    }

    @Test
    public void splashAndExitLinksGivePartZeroAndOpenPartOne() throws Exception {
        AppActivity activity = start("s0&s1", "e0&e1").get();
        // Part 0 of each list is returned as text, while part 1 is opened as a VIEW intent by the
        // store methods below.
        assertEquals("s0", AppActivity.getSplashURL());
        assertEquals("e0", AppActivity.getExitURL());
        AppActivity.getSplashStoreURL();
        assertEquals("s1", opened(activity));
        AppActivity.getExitStoreURL();
        assertEquals("e1", opened(activity));
    }

    @Test
    public void storeLinksNeedTwoParts() throws Exception {
        start("only", "only");
        // "only" splits into one part, so reading part 1 throws IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, AppActivity::getSplashStoreURL);
        assertThrows(IndexOutOfBoundsException.class, AppActivity::getExitStoreURL);
    }

    @Test
    public void fixedStoreLinksOpenViewIntents() throws Exception {
        AppActivity activity = start("", "").get();
        String store = "https://play.google.com/store/apps/";
        AppActivity.getStaticSplashStoreURL();
        assertEquals(Constant.STATIC_SPLASH_URL, opened(activity));
        AppActivity.getStaticExitStoreURL();
        assertEquals(Constant.STATIC_EXIT_URL, opened(activity));
        AppActivity.ADD_1();
        assertEquals(store + "details?id=com.example.games.appone", opened(activity));
        AppActivity.ADD_2();
        assertEquals(store + "details?id=com.example.games.apptwo", opened(activity));
        // ADD_3 and ADD_4 still start VIEW intents, but with an empty data string.
        AppActivity.ADD_3();
        assertEquals("", opened(activity));
        AppActivity.ADD_4();
        assertEquals("", opened(activity));
        AppActivity.ADD_5();
        assertEquals(store + "details?id=com.example.games.appthree", opened(activity));
        AppActivity.More();
        assertEquals(store + "developer?id=Example+Studio", opened(activity));
        AppActivity.RateUs();
        // RateUs uses the market: scheme with this build's application id, not the https store
        // address.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, opened(activity));
    }

    @Test
    public void shareOpensChooserWithStoreLink() throws Exception {
        AppActivity activity = start("", "").get();
        AppActivity.share();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
    }

    @Test
    public void hideAndShowBanner() throws Exception {
        View banner = banner(start("", "").get());
        AppActivity.hideAd();
        // hideAd both hides and disables the banner, and showAd reverses both.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(banner.isEnabled());
        AppActivity.showAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());

        // A banner set to GONE stays GONE after showAd.
        banner.setVisibility(View.GONE);
        AppActivity.showAd();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsFromAnyThreadAndLoadsTheNextOne() throws Exception {
        AppActivity activity = start("", "").get();
        for (int call = 0; call < 2; call++) {
            // loadAdInterstitial is called from a thread other than the main one. join() and then
            // idle() let any work it posts to the main looper run before the next round.
            Thread game = new Thread(AppActivity::loadAdInterstitial);
            game.start();
            game.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After two shows an ad is still held, so each show leads to the next one being loaded.
        assertNotNull(activity.mInterstitialAd);
        // Each show logs "shown" then "dismissed" under the tag "TAG". Four lines mean both calls
        // showed an ad rather than only the first.
        assertEquals(Arrays.asList("The ad was shown.", "The ad was dismissed.",
                        "The ad was shown.", "The ad was dismissed."),
                ShadowLog.getLogsForTag("TAG").stream().map(log -> log.msg).toList());
    }

    @Test
    public void bannerFollowsActivityLifecycle() throws Exception {
        ActivityController<AppActivity> controller = start("", "");
        StringBuilder calls = new StringBuilder();
        // A banner subclass that records which of a, c and d the activity calls, in the order it
        // calls them.
        i recording = new i(controller.get()) {
            @Override public void a() { calls.append("destroy"); }
            @Override public void c() { calls.append("pause "); }
            @Override public void d() { calls.append("resume "); }
        };
        // adView is private, so reflection swaps the recording banner into the activity in place
        // of the one it created.
        Field adView = AppActivity.class.getDeclaredField("adView");
        adView.setAccessible(true);
        adView.set(controller.get(), recording);
        // Pause, resume and destroy on the activity must reach c, d and a in that order.
        controller.pause().resume().destroy();
        assertEquals("pause resume destroy", calls.toString());
    }
}
