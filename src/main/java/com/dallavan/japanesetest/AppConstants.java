/*
 * Holds mutable app-wide statics: the database file name that TestActivity opens, the dialog
 * title, store page links and a launch counter that TestActivity raises and the ad listeners reset
 * to 1.
 */
package com.dallavan.japanesetest;

public final class AppConstants {
    public static String databaseFileName="audio.mp3";
    /**
     * Shared by every activity in the process; while it is above 2, TestActivity shows a wait
     * screen and an interstitial before building the test.
     */
    public static int launchCount = 0;
    public static String appTitle = "Japanese Test";
    public static String storeUrlJapaneseTest		= "https://store.example/apps/details?id=org.example.testapp";
    public static String storeUrlJapanesePractice	= "https://store.example/apps/details?id=org.example.practiceapp";
    public static String storeUrlN4Listen			= "https://store.example/apps/details?id=org.example.n4listen";
    public static String storeUrlN3Listen 			= "https://store.example/apps/details?id=org.example.n3listen";
    public static String storeUrlN2Listen			= "https://store.example/apps/details?id=org.example.n2listen";
}
