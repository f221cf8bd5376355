/*
 * Process-wide mutable statics: two color strings defaulting to "#ffebee", axis offsets and
 * progress values starting at zero, and a tab flag.
 */
package com.pelderio.alsahabah.quotes.sharecontroller.utility;

public class Shadow {

    public static String currenttextColor="#ffebee";
    public static String currenttextShadow="#ffebee";
    public static int directionXaxis=0;
    public static int directionYaxis=0;
    public static int currentprogressFortextColor=0;
    public static int currentprogressFortextShadow=0;
    public static boolean selectTab;

}
