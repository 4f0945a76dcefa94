package uk.syvavex.eyoo.com;

/**
 * The screens pass their hidden strings through these methods to un-hide them. The hidden strings
 * are kept as they are: each method hands its argument back unchanged, so nothing is decoded and
 * the checks that compare against those strings refuse.
 */
public class StringTransform {
    /**
     * All three methods return their argument itself, null included.
     */
    public static String restore(String str) {
        return str;
    }

    public static String unscramble(String str) {
        return str;
    }

    public static String unmask(String str) {
        return str;
    }
}
