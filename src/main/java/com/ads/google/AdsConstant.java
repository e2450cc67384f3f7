/*
 * Shared mutable switches for open ads, both true until code changes them.
 */
package com.ads.google;

public class AdsConstant {
    public static boolean OPEN_ADS = true;
    public static boolean SHOW_OPEN_ADS = true;
}
