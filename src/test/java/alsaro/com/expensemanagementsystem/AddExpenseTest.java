/*
 * Drives the add-expense screen the way a user reaches it, from the main screen's floating button,
 * and checks what it saves and what it shows. Each test builds a fresh main screen and may first
 * save this month's income through the income dialog. It then types a name and an amount and
 * presses save. setUp clears the static totals so income from one test does not carry into the
 * next.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import alsaro.com.expensemanagementsystem.Data.DailyExp;

@RunWith(RobolectricTestRunner.class)
public class AddExpenseTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Passing null skips the income dialog, so the month's income stays at zero. Any other value
     * is saved under Salary through whichever dialog the main screen has open last. Screens.next
     * fails unless the button's intent names AddExpense.
     */
    private static AddExpense openFromFab(String income) {
        MainActivity main = Screens.main();
        if (income != null) {
            Screens.income("Salary", income);
        }
        main.findViewById(R.id.btnfab).performClick();
        return Screens.next(main, AddExpense.class);
    }

    /**
     * setText replaces each field's content rather than appending to it, so save can be called
     * again on the same screen.
     */
    private static void save(AddExpense add, String name, String amount) {
        ((EditText) add.findViewById(R.id.exp_name)).setText(name);
        ((EditText) add.findViewById(R.id.exp_amount)).setText(amount);
        add.findViewById(R.id.exp_btn).performClick();
    }

    @Test
    public void refusedWhileIncomeIsZero() {
        AddExpense add = openFromFab(null);
        save(add, "Food", "300");

        assertEquals("First add budget of Current Month, from main screen option menu.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.db().getAllExpenseDetail().size());
    }

    @Test
    public void savesUnderThisMonthAndKeepsNewNames() {
        AddExpense add = openFromFab("5000");
        save(add, "Food", "300");

        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        // Joining the two fields checks, in one assertion, that both were emptied after a
        // successful save.
        assertEquals("", Screens.text(add.getWindow().getDecorView(), R.id.exp_name)
                + Screens.text(add.getWindow().getDecorView(), R.id.exp_amount));
        List<DailyExp> saved = Screens.db().getSingleMonthDetail(Screens.month());
        assertEquals(1, saved.size());
        DailyExp food = saved.get(0);
        assertEquals("Food 300 5000", food.getName() + " " + food.getAmount() + " " + food.getBudget());
        // The stored date uses today's dd-MMM-yyyy pattern, while Screens.month uses MMM-yyyy, so
        // the date ends with the month key.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), food.getDate());
        // Only the shape is checked: two digits, a colon, two digits, a space and a non-blank
        // marker. Its value depends on when the test runs.
        assertTrue(food.getTime().matches("\\d\\d:\\d\\d \\S+"));

        save(add, "Rent", "50");
        save(add, "Food", "10");
        // The seed names are Food, Traveling and Shopping. Saving Rent appends it, and saving Food
        // again adds no duplicate, so the list grows by one.
        assertEquals(Arrays.asList("Food", "Traveling", "Shopping", "Rent"), Screens.db().getExpenseNames());
    }

    @Test
    public void pickerListsNamesAndFillsBothFields() {
        AddExpense add = openFromFab("5000");
        // The down arrow opens a popup list of names. Idling the main looper lets it show before
        // the latest popup is read.
        add.findViewById(R.id.down).performClick();
        Screens.idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(list.getAdapter().getItem(i).toString());
        }
        assertEquals(Arrays.asList("Food", "Traveling", "Shopping"), shown);

        // Clicking position 1 picks Traveling, which is expected to fill both the item-name field
        // and the expense-name field.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Screens.idle();
        assertEquals("Traveling Traveling", Screens.text(add.getWindow().getDecorView(), R.id.exp_item_nam)
                + " " + Screens.text(add.getWindow().getDecorView(), R.id.exp_name));
    }
}
