/*
 * Exercises DBAdapter directly against the sandbox database: monthly income sums, per-name expense
 * sums, the list of saved months, deletes by id and the version upgrade. Each test builds a new
 * adapter on the application context. The last test changes the static version number so that the
 * next open runs the upgrade path.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alsaro.com.expensemanagementsystem.Data.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    @Test
    public void sumsMatchTheMonthExactlyAndMonthsAreDistinct() {
        DBAdapter db = Screens.db();
        db.insertCurrentBudget("Jan-2000", "500", "Salary", "01-Jan-2000");
        db.insertCurrentBudget("Jan-2000", "300", "Bonus", "02-Jan-2000");
        db.insertCurrentBudget("Jan-2001", "900", "Salary", "01-Jan-2001");
        db.insert("Food", "40", "01-Jan-2000", "10:00 AM", "800", "Jan-2000");
        db.insert("Food", "7", "01-Jan-2001", "10:00 AM", "900", "Jan-2001");
        db.insert("Food", "60", "02-Jan-2000", "10:00 AM", "800", "Jan-2000");
        db.insert("food", "1", "03-Jan-2000", "10:00 AM", "800", "Jan-2000");

        // Jan-2000 sums to 500 + 300 = 800. The 900 of Jan-2001 is not counted.
        assertEquals(800, db.getMonthWiseBudget("Jan-2000"));
        // Only Food rows of Jan-2000 count: 40 + 60 = 100. The 7 from Jan-2001 and the lower-case
        // food row are left out, and a lower-case month key matches nothing.
        assertEquals(100, db.getItemWiseSum("Food", "Jan-2000"));
        assertEquals(0, db.getItemWiseSum("Food", "jan-2000"));
        // Each month appears once, Jan-2001 first, even though Jan-2000 was written more often.
        assertEquals(Arrays.asList("Jan-2001", "Jan-2000"), db.getAllSavedMonth());
    }

    @Test
    public void deletingAMissingIdRemovesNothing() {
        DBAdapter db = Screens.db();
        db.insertCurrentBudget("Jan-2000", "500", "Salary", "01-Jan-2000");
        db.insert("Food", "40", "01-Jan-2000", "10:00 AM", "500", "Jan-2000");

        // An id with no row gives a count of 0 and leaves the existing rows as they were.
        assertEquals(0, db.deleteBudgetItem("999"));
        assertEquals(0, db.deleteDailyExpense("999"));
        assertEquals(500, db.getMonthWiseBudget("Jan-2000"));
        assertEquals(1, db.getAllExpenseDetail().size());
    }

    @Test
    public void raisingTheVersionRecreatesTheTables() {
        Screens.db().insert("Food", "40", "01-Jan-2000", "10:00 AM", "500", "Jan-2000");
        // Raising the version makes the next adapter's open find its earlier rows gone. The
        // finally block restores 1 so later tests open without another upgrade.
        DBAdapter.SQLite.VERSION_NUMBER = 2;
        try {
            DBAdapter db = Screens.db();
            assertEquals(0, db.getAllExpenseDetail().size());
            assertEquals(1, db.insertExpNames("Food"));
        } finally {
            DBAdapter.SQLite.VERSION_NUMBER = 1;
        }
    }
}
