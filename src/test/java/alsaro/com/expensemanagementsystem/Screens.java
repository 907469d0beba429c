package alsaro.com.expensemanagementsystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;

/** Test helper: starts screens the way the app joins them and reads what they show. */
final class Screens {

    private Screens() {
    }

    /** The month key the app writes for today. */
    static String month() {
        return new SimpleDateFormat("MMM-yyyy").format(new Date());
    }

    /** The app keeps its state in statics, which outlive one test in the same sandbox. */
    static void reset() {
        Constants.current_month_budget = 0;
        Constants.monthlyExpenses = new ArrayList<>();
        Constants.dailyExpensesList = new ArrayList<>();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DBAdapter db() {
        return new DBAdapter(RuntimeEnvironment.getApplication());
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the screen that {@code from} asked for last, with the intent it gave. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fills the income dialog that is open last and presses its button. */
    static Dialog income(String source, String amount) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.budget_source)).setText(source);
        ((EditText) dialog.findViewById(R.id.budget_amount)).setText(amount);
        dialog.findViewById(R.id.bug_btn).performClick();
        return dialog;
    }

    /** Presses {@code button} of the confirmation dialog that is open last. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Row {@code position} of a list, as its own adapter binds it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Clicks view {@code id} in the history row of {@code month}. */
    static void clickHistory(MainActivity main, String month, int id) {
        ListView list = main.findViewById(R.id.myList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (text(row, R.id.month).equals(month)) {
                row.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no history row for " + month);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
