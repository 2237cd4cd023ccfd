/*
 * Finds the launcher activity through the package manager and builds it with the same MAIN intent.
 * It prints the activity's simple name, then walks the window's view tree depth-first, printing
 * the class and text of each TextView in layout order.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the app under Robolectric as Android's launcher does (the
 * manifest's MAIN/LAUNCHER activity, found through the package manager) and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when the manifest declares no matching activity, and
        // reading activityInfo then throws.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // TextView is checked before ViewGroup, so any TextView subclass, such as a Button, is
        // printed as text. A view that is neither is skipped.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
