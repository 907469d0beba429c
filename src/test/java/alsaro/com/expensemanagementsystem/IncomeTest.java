/*
 * Checks the income dialog opened from both menus. A valid entry is saved for the current month,
 * updates the static month total and closes the dialog. An empty field or a non-number keeps the
 * dialog open and shows a toast. Once income exists, the main menu swaps add for edit, while the
 * detail menu of an old month still offers add and saves for the current month.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import alsaro.com.expensemanagementsystem.Data.BudgetData;
import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void mainMenuSavesIncomeRowsAndSwitchesToEdit() {
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.add_budget);
        // Screens.income fills the most recent dialog, here the one the add item just opened.
        Dialog dialog = Screens.income("Salary", "5000");

        assertFalse(dialog.isShowing());
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        List<BudgetData> rows = new DBAdapter(main).getMonthlyBudget(Screens.month());
        assertEquals(1, rows.size());
        assertEquals("Salary", rows.get(0).getCash_source());
        assertEquals(5000, Constants.current_month_budget);

        shadowOf(main).clickMenuItem(R.id.edit_budget);
        // The total becomes 5000 + 500 = 5500, so an edited amount is added to the month's income
        // rather than replacing it.
        Screens.income("Bonus", "500");
        assertEquals(5500, Constants.current_month_budget);

        // A fresh menu is built by calling onCreateOptionsMenu directly, so item visibility
        // reflects the income now stored.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.edit_budget).isVisible());
        assertFalse(menu.findItem(R.id.add_budget).isVisible());
    }

    @Test
    public void mainDialogRefusesEmptyAndNonNumberAmounts() {
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.add_budget);

        Dialog dialog = Screens.income("Salary", "");
        assertEquals("Enter budget Value", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A non-number gets a different toast from an empty field.
        Screens.income("Salary", "lots");
        assertEquals("Enter valid value", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Neither refused attempt stored a row.
        assertEquals(0, new DBAdapter(main).getMonthlyBudget(Screens.month()).size());
    }

    @Test
    public void detailMenuSavesIncomeForThisMonthWithTheSameRules() {
        DBAdapter db = Screens.db();
        db.insert("Food", "100", "01-Jan-2000", "10:00 AM", "0", "Jan-2000");
        MainActivity main = Screens.main();
        Screens.clickHistory(main, "Jan-2000", R.id.total_exp);
        DetailExpenseActivity detail = Screens.next(main, DetailExpenseActivity.class);
        Menu menu = new RoboMenu(detail);
        detail.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.add_budget).isVisible());

        shadowOf(detail).clickMenuItem(R.id.add_budget);
        // An empty source with a valid amount gets the same toast as an empty amount, so either
        // empty field is refused.
        Dialog dialog = Screens.income("", "700");
        assertEquals("Enter budget Value", ShadowToast.getTextOfLatestToast());
        Screens.income("Bonus", "7x");
        assertEquals("Enter valid value", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        Screens.income("Bonus", "700");
        assertFalse(dialog.isShowing());
        // Saved from the Jan-2000 screen, the 700 lands under this month's key, and Jan-2000 keeps
        // 0.
        assertEquals(700, db.getMonthWiseBudget(Screens.month()));
        assertEquals(0, db.getMonthWiseBudget("Jan-2000"));
    }
}
