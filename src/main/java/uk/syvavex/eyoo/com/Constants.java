package uk.syvavex.eyoo.com;

/**
 * Process-wide mutable statics; counter starts at 0 and pressedTwice at false.
 */
public class Constants {
    public static String emptyString = "";
    public static String firstValue;
    public static String secondValue;
    public static String thirdValue;
    public static int counter = 0;
    public static boolean pressedTwice = false;
}
