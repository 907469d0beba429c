/*
 * Checks the expense-detail screen reached from a month's history row. Its list has two views:
 * totals grouped by expense name and, after a tap on a name, the single entries for that name.
 * Rows are read through their own adapter, so the text is what the screen binds. Deleting an entry
 * needs a confirmation dialog. Going back returns to the grouped totals, recomputed from what
 * remains.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class DetailExpenseTest {

    /**
     * Set when each test instance is created, before setUp runs. It only reads the clock, so the
     * order does not matter.
     */
    private final String month = Screens.month();

    @Before
    public void setUp() {
        Screens.reset();
    }

    /** The list's rows as "title total" pairs, and the net line. */
    private static String shown(DetailExpenseActivity detail, int titleId, int totalId) {
        ListView list = detail.findViewById(R.id.myList);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = Screens.row(list, i);
            // Each pair ends with a comma and a space so the net line appended after the loop
            // follows the last row. For one Food row of 150 the result is "Food 150., Net Expense:
            // 150".
            shown.append(Screens.text(row, titleId)).append(' ').append(Screens.text(row, totalId)).append(", ");
        }
        return shown + Screens.text(detail.getWindow().getDecorView(), R.id.t_total);
    }

    @Test
    public void totalsPerNameThenEntriesWithDeleteAndBack() {
        DBAdapter db = Screens.db();
        db.insert("Food", "100", "01-" + month, "10:00 AM", "5000", month);
        db.insert("Traveling", "200", "02-" + month, "11:00 AM", "5000", month);
        db.insert("Food", "50", "03-" + month, "12:00 PM", "5000", month);
        MainActivity main = Screens.main();
        Screens.clickHistory(main, month, R.id.total_exp);
        DetailExpenseActivity detail = Screens.next(main, DetailExpenseActivity.class);

        // Food's 100 + 50 is grouped into 150, Traveling stays at 200, and the net is their sum,
        // 350.
        assertEquals("Food 150., Traveling 200., Net Expense: 350",
                shown(detail, R.id.item_title, R.id.item_total));

        ListView list = detail.findViewById(R.id.myList);
        // Tapping the title of row 0 (Food) switches the same list to Food's entries, and the net
        // line then shows only their sum.
        Screens.row(list, 0).findViewById(R.id.item_title).performClick();
        assertEquals("Food 100., Food 50., Net Expense: 150", shown(detail, R.id.item_name, R.id.amount));
        // In the entry view the date field holds the stored date.
        assertEquals("01-" + month, Screens.text(Screens.row(list, 0), R.id.date_time));

        Screens.row(list, 0).findViewById(R.id.delete).performClick();
        // Cancelling with the negative button must leave both entries.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Food 100., Food 50., Net Expense: 150", shown(detail, R.id.item_name, R.id.amount));

        Screens.row(list, 0).findViewById(R.id.delete).performClick();
        // Confirming removes the 100 entry from the list and from the database, leaving two rows
        // for the month.
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Food 50., Net Expense: 50", shown(detail, R.id.item_name, R.id.amount));
        assertEquals(2, db.getSingleMonthDetail(month).size());
        // Opening the one-month graph from the menu is expected to fill the static daily-expense
        // list with the two remaining rows.
        shadowOf(detail).clickMenuItem(R.id.single_month_graph);
        assertEquals(2, Constants.dailyExpensesList.size());

        // Back from the entry view returns to the grouped totals instead of closing the screen.
        // Food is now 50 and the net is 250.
        detail.onBackPressed();
        assertEquals("Food 50., Traveling 200., Net Expense: 250",
                shown(detail, R.id.item_title, R.id.item_total));
    }

    @Test
    public void expenseIconOpensTheSameMonth() {
        Screens.db().insert("Shopping", "70", "01-Jan-2000", "10:00 AM", "0", "Jan-2000");
        MainActivity main = Screens.main();
        Screens.clickHistory(main, "Jan-2000", R.id.expImage);
        DetailExpenseActivity detail = Screens.next(main, DetailExpenseActivity.class);

        assertEquals("Shopping 70., Net Expense: 70", shown(detail, R.id.item_title, R.id.item_total));
        // A tap on a row's total, not only its title, also opens that name's entries.
        Screens.row(detail.findViewById(R.id.myList), 0).findViewById(R.id.item_total).performClick();
        assertEquals("Shopping 70., Net Expense: 70", shown(detail, R.id.item_name, R.id.amount));
    }
}
