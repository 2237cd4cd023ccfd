package com.norvinia.saga.games.bullettrainsimulator;

/** 
Automatically generated file. DO NOT MODIFY
*/
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.norvinia.saga.games.bullettrainsimulator";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.5";
    public static final int VERSION_CODE = 6;
    public static final boolean DEBUG = false;
}
