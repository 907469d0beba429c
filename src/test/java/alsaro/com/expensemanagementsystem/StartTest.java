/*
 * Starts the app's launcher screen twice, found through the package's launch intent, and checks
 * the first-run setup: the seeded expense names and the prompt for this month's income.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alsaro.com.expensemanagementsystem.Data.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void launcherSeedsNamesOnceAndAsksForIncome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest means the test follows whichever class is
        // declared as the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Robolectric.buildActivity(launcher, launch).setup();
        // The second start must not add the seed names again, so the list still holds exactly
        // three.
        Robolectric.buildActivity(launcher, launch).setup();

        assertEquals(Arrays.asList("Food", "Traveling", "Shopping"), new DBAdapter(context).getExpenseNames());
        // With no income for the month, the start shows this toast and opens the income dialog,
        // whose button reads Add Income.
        assertEquals("Enter current month Income", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Add Income", Screens.text(dialog.getWindow().getDecorView(), R.id.bug_btn));
    }
}
