/*
 * Checks the income-detail screen, reached from a month's row in the main history list. Income
 * rows and an expense are written straight through DBAdapter before the main screen is built, so
 * the history list already has the month. A tap on the row's income figure or icon must start
 * BudgetDetail for that month. That screen lists each income entry and deletes one only after
 * confirmation.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alsaro.com.expensemanagementsystem.Data.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class BudgetDetailTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void incomeTotalListsEntriesAndDeletesAfterConfirming() {
        String month = Screens.month();
        DBAdapter db = Screens.db();
        db.insertCurrentBudget(month, "5000", "Salary", "01-" + month);
        db.insertCurrentBudget(month, "500", "Bonus", "02-" + month);
        db.insert("Food", "300", "03-" + month, "10:00 AM", "5500", month);
        MainActivity main = Screens.main();
        Screens.clickHistory(main, month, R.id.bug_amount);
        BudgetDetail detail = Screens.next(main, BudgetDetail.class);

        // The header joins the month with the sum of its income rows (5000 + 500 = 5500) and ends
        // with a period.
        assertEquals(month + "\nNet Income: 5500.", Screens.text(detail.getWindow().getDecorView(), R.id.b_month));
        ListView list = detail.findViewById(R.id.budgetList);
        assertEquals(2, list.getAdapter().getCount());
        View first = Screens.row(list, 0);
        assertEquals("Salary 01-" + month + " 5000.", Screens.text(first, R.id.b_source) + " "
                + Screens.text(first, R.id.b_date) + " " + Screens.text(first, R.id.b_amount));

        first.findViewById(R.id.b_delete).performClick();
        // The positive button confirms. Salary leaves the list, and the month's income drops from
        // 5500 to 500.
        Screens.answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bonus", Screens.text(Screens.row(list, 0), R.id.b_source));
        assertEquals(500, db.getMonthWiseBudget(month));
    }

    @Test
    public void incomeIconOpensTheSameScreen() {
        // This month has an expense but no income, so the header is expected to show a net income
        // of 0.
        Screens.db().insert("Food", "300", "03-Jan-2000", "10:00 AM", "0", "Jan-2000");
        MainActivity main = Screens.main();
        Screens.clickHistory(main, "Jan-2000", R.id.incomeImage);
        BudgetDetail detail = Screens.next(main, BudgetDetail.class);

        assertEquals("Jan-2000\nNet Income: 0.", Screens.text(detail.getWindow().getDecorView(), R.id.b_month));
    }
}
