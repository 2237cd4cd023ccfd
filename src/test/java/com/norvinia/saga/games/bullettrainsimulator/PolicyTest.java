/*
 * Tests the consent flow, whose state is the boolean "statescan" in the shared preferences file
 * "XX" plus the static Constant.isFirst. Accepting sets isFirst, opens AppActivity and finishes
 * PolicyMain, and the flag is found saved as true after pause. A player whose flag is already true
 * is sent straight on to the game. Pausing without accepting saves false. The policy link opens
 * PolicyActivity, whose WebView shows a bundled HTML asset.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Before
    public void resetFlag() {
        // isFirst is static, so a value set by an earlier test would otherwise carry into this
        // one.
        Constant.isFirst = false;
    }

    private static SharedPreferences prefs() {
        // This is the same file name and mode the activities write, so the tests read what
        // PolicyMain saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("XX", Context.MODE_PRIVATE);
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        // Compares the class name in the intent's component, since a started intent names its
        // target rather than holding the class.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void acceptStoresFlagAndOpensGame() {
        ActivityController<PolicyMain> controller = Robolectric.buildActivity(PolicyMain.class).setup();
        PolicyMain activity = controller.get();
        activity.findViewById(R.id.btnFoo).performClick();
        assertTrue(Constant.isFirst);
        assertOpens(AppActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // The flag is read only after pause(), which is where the test expects it to be saved.
        controller.pause();
        assertTrue(prefs().getBoolean("statescan", false));
    }

    @Test
    public void returningPlayerGoesStraightToGame() {
        // commit() writes synchronously, so the flag is in place before PolicyMain reads it in
        // onCreate.
        prefs().edit().putBoolean("statescan", true).commit();
        PolicyMain activity = Robolectric.buildActivity(PolicyMain.class).setup().get();
        assertOpens(AppActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notAcceptedStaysOnConsentScreen() {
        PolicyMain activity = Robolectric.buildActivity(PolicyMain.class).setup().pause().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // contains() shows the key was actually written. The default of true on the next line then
        // proves the stored value is false, not missing.
        assertTrue(prefs().contains("statescan"));
        assertFalse(prefs().getBoolean("statescan", true));
    }

    @Test
    public void policyLinkOpensPolicyPage() throws Exception {
        PolicyMain main = Robolectric.buildActivity(PolicyMain.class).setup().get();
        main.findViewById(R.id.txtLostpassword).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertOpens(PolicyActivity.class, intent);

        // Builds PolicyActivity from the intent PolicyMain started, as the system would.
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView1);
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("file:///android_asset/PrivacyPolicy.htm", shadowOf(webView).getLastLoadedUrl());
        // Returning false leaves the WebView to load the link itself instead of handing it to
        // another app.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        // read() returns -1 at the end of the stream, so a value above 0 shows the asset exists
        // and its first byte is non-zero.
        assertTrue(page.getAssets().open("PrivacyPolicy.htm").read() > 0);
    }
}
