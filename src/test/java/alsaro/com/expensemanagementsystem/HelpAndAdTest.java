/*
 * Checks two things several screens share: the help item of the main and detail menus opens Help
 * with the help string shown, and five screens display a visible ad banner.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndAdTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    private static void assertHelpOpens(Activity from) {
        shadowOf(from).clickMenuItem(R.id.help);
        Help help = Screens.next(from, Help.class);
        // Comparing against the string resource keeps the test independent of the help wording.
        assertEquals(help.getString(R.string.help_text), Screens.text(help.getWindow().getDecorView(), R.id.help_text));
    }

    @Test
    public void helpItemOfBothMenusOpensHelp() {
        Screens.db().insert("Food", "5", "01-Jan-2000", "10:00 AM", "0", "Jan-2000");
        MainActivity main = Screens.main();
        assertHelpOpens(main);
        Screens.clickHistory(main, "Jan-2000", R.id.total_exp);
        assertHelpOpens(Screens.next(main, DetailExpenseActivity.class));
    }

    @Test
    public void fiveScreensShowTheAdBanner() {
        Class<?>[] screens = {MainActivity.class, AddExpense.class, DetailExpenseActivity.class,
                BudgetDetail.class, GraphActivity.class};
        for (Class<?> screen : screens) {
            // The same intent, with a month extra and from set to list, goes to every screen so
            // that those reading extras get values.
            Intent intent = new Intent().putExtra("month", Screens.month()).putExtra("from", "list");
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            // The simple class name is the failure message, which names the screen without a
            // banner. isShown also requires every parent to be visible.
            assertTrue(screen.getSimpleName(), ((AdView) activity.findViewById(R.id.adView)).isShown());
        }
    }
}
