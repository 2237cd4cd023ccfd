/*
 * AppActivity passes MY_AD_UNIT_ID to the view it adds in onCreate and MY_AD_UNIT_ID_INT to the
 * request in loadAd.
 */
package com.norvinia.saga.games.bullettrainsimulator;

public class M {

    public static final String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"; // ads banner
    public static final String MY_AD_UNIT_ID_INT = "YOUR_INTERSTITIAL_AD_UNIT_ID"; // ads inter
    public static final String MY_AD_UNIT_ID_NATIVE_AD = "YOUR_NATIVE_AD_UNIT_ID"; // ads native
}
