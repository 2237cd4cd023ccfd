/*
 * Process-wide mutable state shared across classes: PolicyMain persists isFirst, ReadTextFile
 * fetches the two URLs and refills the link lists, and AppActivity reads those lists or the fixed
 * store URLs.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import java.util.ArrayList;

public class Constant {
    public static boolean isFirst = false;
    public static String SPLASH_URL = "https://remote-config.example/la/s.txt";
    public static String EXIT_URL = "https://remote-config.example/la/e.txt";
    public static ArrayList<String> Splash_link = new ArrayList<String>();
    public static ArrayList<String> Exit_link = new ArrayList<String>();
    public static String STATIC_SPLASH_URL = "https://play.google.com/store/apps/details?id=com.example.games.appfive";
    public static String STATIC_EXIT_URL = "https://play.google.com/store/apps/details?id=com.example.games.appfour";
}
