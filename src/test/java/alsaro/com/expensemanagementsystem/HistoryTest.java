/*
 * Checks the main screen's history list: one row per month with its income, expenses, savings and
 * overspend, formatted as displayed.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alsaro.com.expensemanagementsystem.Data.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    /** Each list row's month and its four figures, as the screen shows them. */
    static String history(MainActivity main) {
        ListView list = main.findViewById(R.id.myList);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = Screens.row(list, i);
            // Fields are joined with spaces and each row ends in a newline, so one expected string
            // covers every row in order.
            shown.append(Screens.text(row, R.id.month)).append(' ')
                    .append(Screens.text(row, R.id.bug_amount)).append(' ')
                    .append(Screens.text(row, R.id.total_exp)).append(' ')
                    .append(Screens.text(row, R.id.savings)).append(' ')
                    .append(Screens.text(row, R.id.extra_exp)).append('\n');
        }
        return shown.toString();
    }

    @Test
    public void listsSavingAndOverspendPerMonthWithExpenses() {
        DBAdapter db = Screens.db();
        String month = Screens.month();
        // Jan-2000 spends 1500 against 1000 of income. Feb-2000 has income but no expense. This
        // month spends 300 + 200 + 1000 = 1500.
        db.insertCurrentBudget("Jan-2000", "1000", "Salary", "01-Jan-2000");
        db.insert("Food", "1500", "02-Jan-2000", "10:00 AM", "1000", "Jan-2000");
        db.insertCurrentBudget("Feb-2000", "800", "Salary", "01-Feb-2000");
        for (String amount : new String[]{"300", "200", "1000"}) {
            db.insert("Food", amount, "01-" + month, "10:00 AM", "5000", month);
        }
        MainActivity main = Screens.main();
        // This month's income goes in through the dialog the main screen has open after it is
        // built.
        Screens.income("Salary", "5000");

        // Jan-2000 saves 0 and overspends 1500 - 1000 = 500. This month saves 5000 - 1500 = 3500
        // and overspends 0. Feb-2000 gets no row.
        assertEquals(month + " 5000. 1500. 3500. 0.\nJan-2000 1000. 1500. 0. 500.\n", history(main));
    }
}
