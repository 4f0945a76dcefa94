package uk.syvavex.eyoo.com;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StringDecoder {
    public static String decode(String str) {

        // The return in finally swallows an exception from the try block and yields the empty
        // string. Base64.decode runs before it, so its error is thrown to the caller.
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        String decoded = "";
        try {
            decoded = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }finally {
            return decoded;
        }

    }
    /**
     * Always throws NullPointerException from the null dereference.
     */
    public static void forceCrash() {
        ((String) null).getBytes();

    }
}
