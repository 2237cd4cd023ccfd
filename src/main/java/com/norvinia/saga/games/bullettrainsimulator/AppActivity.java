/*
 * Extends the Cocos2d-x activity and adds static methods that open store pages, share the app,
 * toggle the bottom banner and request an interstitial. onCreate wires things up in order: it
 * starts the two background fetches that fill Constant's link lists, adds the banner, starts the
 * interstitial cycle and creates the Advertisement helper, and only then stores itself in
 * _appActiviy. Static methods that start activities or touch views go through _appActiviy or
 * mAdvertisement, so they need onCreate to have finished. View changes and interstitial requests
 * are moved onto the UI thread through runOnUiThread or the helper's Handler.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.y.a_2;
import com.google.android.gms.ads.y.b_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    static Advertisement mAdvertisement;
    public ReadTextFile mReadFile, mExitReadFile;
    public ImageView imageView1;

    private com.google.android.gms.ads.i adView;

    /**
     * Inner class, so showAds can reach the enclosing activity's loadAdInterstital.
     */
    public class Advertisement {
        /**
         * A no-argument Handler binds to the looper of the thread that creates it. The helper is
         * built in onCreate, so posted work runs on the UI thread no matter which thread calls
         * showAdvertisement.
         */
        private final Handler adsHandler = new Handler();
        final Runnable showAdsRunnable = new Runnable() {
            public void run() {
                showAds();
            }
        };


        private void showAds() {
            loadAdInterstital();
        }

        public void showAdvertisement () {
            adsHandler.post(showAdsRunnable);
        }
    }


    // some kind of static context holder is needed
    private static AppActivity _appActiviy;
    public a_2 mInterstitialAd;

    // Loads the interstitial ad, drops it once it is dismissed or fails to show, and loads the next
    public void loadAd() {
        f adRequest = new f.a_2().c();
        a_2.a(this, M.MY_AD_UNIT_ID_INT, adRequest, new b_2() {
            @Override
            public void onAdLoaded(a_2 interstitialAd) {
                // The field holds an ad only from load until it is dismissed or fails to show;
                // both callbacks clear it and load the next one, so loadAdInterstital does nothing
                // until that has loaded.
                mInterstitialAd = interstitialAd;

                mInterstitialAd.b(new l() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        loadAd();
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.a_2 adError) {
                        mInterstitialAd = null;
                        loadAd();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(m loadAdError) {
                // Unlike the show callbacks, this one does not call loadAd again, so after a
                // failed load no interstitial is pending until loadAd is next called.
                mInterstitialAd = null;
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.b(), loadAdError.a(), loadAdError.c());
                Log.d("TAG", error);
            }

        });
    }

    /**
     * Does nothing until loadAd's callback has stored an ad, and again once that ad is dismissed
     * or fails to show, until the next one has loaded.
     */
    public void loadAdInterstital() {
        if (mInterstitialAd != null) {
            mInterstitialAd.d(this);
        }
    }

    /**
     * API 13 (HONEYCOMB_MR2) and later measure with getSize, while older levels fall back to
     * reflection.
     */
    private Point getDisplaySize(final Display display) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return getDisplaySizeGE13(display);
        }
        return getDisplaySizeLT13(display);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getDisplaySizeGE13(final Display display) {
        Point ps = new Point(0, 0);
        display.getSize(ps);
        return ps;
    }

    /**
     * Calls getWidth and getHeight by reflection, and each kind of failure maps to its own
     * negative pair; for example, a missing method gives (-1, -1). onCreate uses x as the banner
     * width, where -1 and -2 equal MATCH_PARENT and WRAP_CONTENT.
     */
    private Point getDisplaySizeLT13(final Display display) {
        try {
            Method mGetWidth = Display.class.getMethod("getWidth");
            Method mGetHeight = Display.class.getMethod("getHeight");
            return new Point(
                    ((Integer) mGetWidth.invoke(display)).intValue(),
                    ((Integer) mGetHeight.invoke(display)).intValue()
            );
        } catch (final NoSuchMethodException e) {
            return new Point(-1, -1);
        } catch (final IllegalArgumentException e) {
            return new Point(-2, -2);
        } catch (final IllegalAccessException e) {
            return new Point(-3, -3);
        } catch (final InvocationTargetException e) {
            return new Point(-4, -4);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Point screenSize = getDisplaySize(this.getWindowManager().getDefaultDisplay());
        int screenWidth = screenSize.x;

        // true routes the parts of SPLASH_URL's text into Constant.Splash_link, and false routes
        // EXIT_URL's parts into Exit_link. Both fetches run in the background, so the lists may
        // still be empty when onCreate returns.
        mReadFile = (ReadTextFile) new ReadTextFile(this, true, imageView1).execute(Constant.SPLASH_URL); // Reading text from URL
        mExitReadFile = (ReadTextFile) new ReadTextFile(this, false, imageView1)
                .execute(Constant.EXIT_URL);// Reading text from URL

        // The banner takes the full measured width and is anchored to the bottom of the content
        // frame.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.BOTTOM;

        adView = new com.google.android.gms.ads.i(this);
        adView.setAdSize(com.google.android.gms.ads.g.i);
        adView.setAdUnitId(M.MY_AD_UNIT_ID);
        f adRequest = new f.a_2().c();
        adView.b(adRequest);
        adView.setBackgroundColor(Color.BLACK);
        adView.setBackgroundColor(Color.TRANSPARENT);
        addContentView(adView, adParams);

        loadAd();

        mAdvertisement = new Advertisement();

        // Assigned last: a static method that uses _appActiviy before this point dereferences
        // null, or an earlier instance after a recreation.
        _appActiviy = this;

    }

    @Override
    protected void onPause() {
        // c() runs before super.onPause and d() runs after super.onResume, so both calls stay
        // inside the span where the base activity is resumed.
        if (adView != null) {
            adView.c();
        }

        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.d();
        }

    }

    @Override
    protected void onDestroy() {
        adView.a();

        super.onDestroy();
    }

    /**
     * Index 0 of the '&'-separated splash text. Empty until a fetch in onCreate has succeeded.
     */
    public static String getSplashURL() {
        return Constant.Splash_link.get(0);
    }

    /**
     * Opens part 1 of Splash_link. get(1) throws IndexOutOfBoundsException until a fetch has
     * stored at least two parts; for example, text "a&b" gives "b".
     */
    public static void getSplashStoreURL() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(Constant.Splash_link.get(1)));
        _appActiviy.startActivity(i);
    }

    /**
     * Returns part 0 of Exit_link, which throws IndexOutOfBoundsException while the list is empty.
     */
    public static String getExitURL() {
        return Constant.Exit_link.get(0);
    }

    /**
     * Exit counterpart of getSplashStoreURL, so it needs at least two parts in Exit_link.
     */
    public static void getExitStoreURL() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(Constant.Exit_link.get(1)));
        _appActiviy.startActivity(i);
    }
    /**
     * Uses the fixed store URLs from Constant, which do not depend on any fetch.
     */
    public static void getStaticSplashStoreURL() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(Constant.STATIC_SPLASH_URL));
        _appActiviy.startActivity(i);
    }
    public static void getStaticExitStoreURL() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(Constant.STATIC_EXIT_URL));
        _appActiviy.startActivity(i);
    }


    public static void ADD_1() {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.games.appone"));
        _appActiviy.startActivity(i);
    }

    public static void ADD_2() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.games.apptwo"));
        _appActiviy.startActivity(i);
    }

    public static void ADD_3() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(""));
        _appActiviy.startActivity(i);
    }

    public static void ADD_4() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(""));
        _appActiviy.startActivity(i);
    }

    public static void ADD_5() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.games.appthree"));
        _appActiviy.startActivity(i);
    }



    public static void RateUs() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + _appActiviy.getClass().getPackage().getName()));
        _appActiviy.startActivity(i);
    }

    public static void More() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        _appActiviy.startActivity(i);

    }

    /**
     * Posts through mAdvertisement's Handler, so it may be called off the UI thread, and
     * loadAdInterstital then runs on the UI thread. It needs onCreate to have set mAdvertisement.
     */
    public static void loadAdInterstitial() {
        mAdvertisement.showAdvertisement();
    }

    /**
     * Uses runOnUiThread because views may only change on the UI thread. Only an INVISIBLE banner
     * is made VISIBLE, so a GONE one would stay hidden.
     */
    public static void showAd() {
        _appActiviy.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                if(!_appActiviy.adView.isEnabled()){
                    _appActiviy.adView.setEnabled(true);
                }
                if (_appActiviy.adView.getVisibility() == View.INVISIBLE) {
                    _appActiviy.adView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * INVISIBLE, unlike GONE, keeps the banner's layout space, and showAd re-enables the view that
     * this disables.
     */
    public static void hideAd() {
        _appActiviy.runOnUiThread(new Runnable()

        {
            @Override
            public void run() {
                if (_appActiviy.adView.isEnabled()) {
                    _appActiviy.adView.setEnabled(false);
                }
                if (_appActiviy.adView.getVisibility() != View.INVISIBLE) {
                    _appActiviy.adView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Shares a recommendation line plus this package's store address through a chooser. Any
     * exception, such as _appActiviy still being null, is caught and dropped, so a failed share
     * shows nothing.
     */
    public static void share() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "\nLet me recommend you this application\n\n";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            shareBody += "https://play.google.com/store/apps/details?id=" + _appActiviy.getClass().getPackage().getName() + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            _appActiviy.startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception evt) {

        }
    }
}
