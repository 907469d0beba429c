/*
 * Checks the chart screens by reading each chart's first data set instead of its pixels. The
 * all-months graph opens from the main menu. Each tap on the line or bar button swaps the chart,
 * so the looper runs on for a second before the new chart is read. A tap on a month's bar goes
 * through DetailExpenseActivity, which is expected to finish at once and start the one-month
 * graph; that graph sums each expense name for the month.
 */
package alsaro.com.expensemanagementsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alsaro.com.expensemanagementsystem.Data.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    private final String month = Screens.month();

    @Before
    public void setUp() {
        Screens.reset();
    }

    /** Lets fragment transactions and their fade animations finish. */
    private static void settle() {
        // Advancing the main looper's clock by a second also runs delayed messages, which idle()
        // alone would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A chart's first data set as "label: x=value ...". */
    private static String plotted(Activity activity, int chartId) {
        Chart<?, ?> chart = activity.findViewById(chartId);
        StringBuilder shown = new StringBuilder(chart.getData().getDataSets().get(0).getLabel()).append(':');
        // Each entry's x index is looked up in the chart's x labels, so an entry at the Jan slot
        // with value 1500 prints as Jan=1500. Values are cut to int.
        for (Entry entry : chart.getData().getDataSets().get(0).getYVals()) {
            shown.append(' ').append(chart.getData().getXVals().get(entry.getXIndex()))
                    .append('=').append((int) entry.getVal());
        }
        return shown.toString();
    }

    private GraphActivity openGraph() {
        DBAdapter db = Screens.db();
        // Jan-2000 gets 1500, and this month's two entries (300 + 200) are expected to form one
        // bar of 500.
        db.insert("Food", "1500", "02-Jan-2000", "10:00 AM", "0", "Jan-2000");
        db.insert("Food", "300", "01-" + month, "10:00 AM", "0", month);
        db.insert("Shopping", "200", "01-" + month, "11:00 AM", "0", month);
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.graph);
        GraphActivity graph = Screens.next(main, GraphActivity.class);
        settle();
        return graph;
    }

    @Test
    public void allMonthsAsBarsAndLine() {
        GraphActivity graph = openGraph();
        String mmm = month.split("-")[0];
        // This month's label is the MMM part of its key. It comes before Jan and carries the sum
        // 500.
        assertEquals("Monthly Expenses: " + mmm + "=500 Jan=1500", plotted(graph, R.id.chart1));

        graph.findViewById(R.id.line).performClick();
        settle();
        assertEquals("Expense chart: " + mmm + "=500 Jan=1500", plotted(graph, R.id.chartline));

        graph.findViewById(R.id.bar).performClick();
        settle();
        assertEquals("Monthly Expenses: " + mmm + "=500 Jan=1500", plotted(graph, R.id.chart1));
    }

    @Test
    public void tappingAMonthsBarOpensThatMonthByName() {
        GraphActivity graph = openGraph();
        Chart<?, ?> chart = graph.findViewById(R.id.chart1);
        // The bar chart maps a tap's x to a slot by dividing by the width per x label. With two
        // labels, x = 3w/4 gives (int)(0.75w / 0.5w) = 1, which is the Jan-2000 bar.
        float x = chart.getWidth() * 3 / 4f;
        long now = SystemClock.uptimeMillis();
        // The chart acts only on the lift, but the down event is sent as well so the pair forms a
        // full tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 100, 0));

        DetailExpenseActivity detail = Screens.next(graph, DetailExpenseActivity.class);
        // DetailExpenseActivity only passes the month on here; it is expected to finish itself and
        // start the one-month graph.
        assertTrue(detail.isFinishing());
        SingleMonthGraphActivity single = Screens.next(detail, SingleMonthGraphActivity.class);
        settle();
        // Names with no expense that month show as 0, and the label carries the month's total of
        // 1500.
        assertEquals("Jan Expenses 1500.: Food=1500 Traveling=0 Shopping=0", plotted(single, R.id.chart1));
    }

    @Test
    public void oneMonthByNameMatchesNamesIgnoringCase() {
        DBAdapter db = Screens.db();
        // food and FOOD both count under Food (5 + 3 = 8), while the 4 from Jan-2000 stays out.
        db.insert("food", "5", "01-" + month, "10:00 AM", "0", month);
        db.insert("FOOD", "3", "01-" + month, "10:00 AM", "0", month);
        db.insert("Food", "4", "01-Jan-2000", "10:00 AM", "0", "Jan-2000");
        MainActivity main = Screens.main();
        Screens.clickHistory(main, month, R.id.total_exp);
        DetailExpenseActivity detail = Screens.next(main, DetailExpenseActivity.class);
        shadowOf(detail).clickMenuItem(R.id.single_month_graph);
        SingleMonthGraphActivity single = Screens.next(detail, SingleMonthGraphActivity.class);
        settle();

        String mmm = month.split("-")[0];
        assertEquals(mmm + " Expenses 8.: Food=8 Traveling=0 Shopping=0", plotted(single, R.id.chart1));
        single.findViewById(R.id.line).performClick();
        settle();
        // The line chart's label says Expense, not Expenses, and shows the same values.
        assertEquals(mmm + " Expense 8.: Food=8 Traveling=0 Shopping=0", plotted(single, R.id.chartline));
    }
}
