/*
 * Runs the page chain under Robolectric to check its wiring. One test resolves the package's
 * launcher intent and starts the activity it names. The other uses assertOpens to click each
 * page's next button or previous image, then checks which activity was started and that the
 * clicked page finished.
 */
package uk.syvavex.eyoo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChainTest {

    /** The README's start: the launcher intent that the PackageManager resolves. */
    @Test
    public void launcherStartsActivitypage1() throws Exception {
        // This returns the intent for the activity the manifest marks as launcher, or null if
        // there is none, in which case the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("uk.syvavex.eyoo.com");
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so the views are inflated
        // and the click listeners are attached before the assertions run.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Started: " + activity.getLocalClassName());

        assertEquals(Activitypage1.class, activity.getClass());
        assertTrue(activity.findViewById(R.id.page1_button).isShown());
    }

    @Test
    public void eachPageOpensItsNextAndPreviousScreen() {
        assertOpens(Activitypage1.class, R.id.page1_button, Activitypage2.class);
        assertOpens(Activitypage2.class, R.id.page2_button, En2to3.class);
        assertOpens(Activitypage3.class, R.id.page3_button, Activitypage4.class);
        assertOpens(Activitypage4.class, R.id.page4_button, En4to5.class);
        assertOpens(Activitypage2.class, R.id.page2_pre, Activitypage1.class);
        assertOpens(Activitypage3.class, R.id.page3_pre, Activitypage2.class);
        assertOpens(Activitypage4.class, R.id.page4_pre, Activitypage3.class);
    }

    private static void assertOpens(Class<? extends AppCompatActivity> page, int viewId,
                                    Class<? extends Activity> next) {
        // Each call builds a fresh activity, so the seven checks in the previous test do not share
        // any state.
        Activity activity = Robolectric.buildActivity(page).setup().get();
        activity.findViewById(viewId).performClick();
        // Nothing is really launched: the shadow records the started intent, and the test compares
        // its class name, for example Activitypage2 after page1_button on Activitypage1.
        assertEquals(next.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
