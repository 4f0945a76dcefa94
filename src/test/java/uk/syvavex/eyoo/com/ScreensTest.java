/*
 * Exercises the screens in SCREENS under Robolectric. Their onCreate must fail inside
 * StringDecoder. Their share and rate menu items must build intents ending in the package name.
 * Back must start the expected earlier page. Their next-screen method must finish without starting
 * anything. A last test checks that StringDecoder.decode reverses Base64 and that forceCrash
 * throws NullPointerException.
 */
package uk.syvavex.eyoo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String PACKAGE = "uk.syvavex.eyoo.com";
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Encoure.class,
            En2to3.class, En4to5.class, Activitypage5.class, Activitypage6.class,
            Activitypage7.class, Activitypage8.class);

    @Test
    public void integrityCheckStopsEachScreenInOnCreate() {
        for (Class<? extends Activity> screen : SCREENS) {
            try {
                Robolectric.buildActivity(screen).setup();
                fail(screen.getSimpleName() + " passed its check");
            } catch (RuntimeException e) {
                // Walks down to the innermost cause, so the frames inspected are those of the
                // first exception thrown and not of any wrapper around it.
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                StackTraceElement firstOwnFrame = null;
                // Finds the topmost frame from this package, and the assertion requires it to be
                // in StringDecoder. If no frame matches, firstOwnFrame stays null and getClassName
                // throws.
                for (StackTraceElement frame : root.getStackTrace()) {
                    if (frame.getClassName().startsWith(PACKAGE)) {
                        firstOwnFrame = frame;
                        break;
                    }
                }
                assertEquals(screen.getSimpleName(), StringDecoder.class.getName(),
                        firstOwnFrame.getClassName());
            }
        }
    }

    @Test
    public void menuSharesAndRatesThePackage() {
        for (Class<? extends Activity> screen : SCREENS) {
            // get() without setup() only constructs the activity. onCreate and its failing check
            // never run, so the menu handling can be tested on its own.
            Activity activity = Robolectric.buildActivity(screen).get();

            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.share)));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, so the type and
            // text checks read it from there.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(PACKAGE));

            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate)));
            Intent rate = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertTrue(rate.getDataString().endsWith(PACKAGE));
        }
    }

    @Test
    public void backStartsThePreviousPage() {
        assertBackStarts(En2to3.class, Activitypage2.class);
        assertBackStarts(En4to5.class, Activitypage4.class);
        assertBackStarts(Activitypage5.class, Activitypage4.class);
        assertBackStarts(Activitypage6.class, Activitypage5.class);
        // Back from Activitypage7 leads to Activitypage5, not Activitypage6, so the order is not a
        // straight line past page 5.
        assertBackStarts(Activitypage7.class, Activitypage5.class);
    }

    @Test
    public void nextScreenIsRefusedForAnotherPackageName() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).get();
            // The name prefix picks the method: Activitypage5 to Activitypage8 use navigateNext,
            // and Encoure and the En screens use openNextScreen. getMethod only finds public
            // methods.
            boolean page = screen.getSimpleName().startsWith("Activitypage");
            screen.getMethod(page ? "navigateNext" : "openNextScreen").invoke(activity);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            // Finishing with no recorded next intent is the refusal this test expects from every
            // screen.
            assertNull(screen.getSimpleName(), shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void decodeReadsBase64AndForceCrashThrows() {
        String text = "Guide pages";
        // This is a round trip: "Guide pages" is encoded with DEFAULT flags, which add line
        // breaks, and decode must still return the original text.
        assertEquals(text, StringDecoder.decode(Base64.encodeToString(text.getBytes(), Base64.DEFAULT)));
        try {
            StringDecoder.forceCrash();
            fail("forceCrash returned");
        } catch (NullPointerException expected) {
        }
    }

    private static void assertBackStarts(Class<? extends Activity> screen,
                                         Class<? extends Activity> previous) {
        Activity activity = Robolectric.buildActivity(screen).get();
        // Called on an activity that was never created, so the override must start the earlier
        // page without using any view set up in onCreate.
        activity.onBackPressed();
        assertEquals(previous.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
