/*
 * Shows one month's data as charts: it reads the month from the launching intent into a static
 * field, then places a bar-chart fragment in the container. barChart and lineChart swap the
 * container between bar and line fragments; their View parameter matches the onClick handler
 * signature.
 */
package alsaro.com.expensemanagementsystem;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import alsaro.com.expensemanagementsystem.Frags.DailyBarFragment;
import alsaro.com.expensemanagementsystem.Frags.DailyLineFragment;

public class SingleMonthGraphActivity extends AppCompatActivity {

    /**
     * Static, so the value outlives this activity and is only replaced when the next launch reads
     * a new intent.
     */
    public static String month = "";


    FragmentManager manager;
    FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_month_graph);

        month = getIntent().getStringExtra("month");
        replaceFragment(new DailyBarFragment(), "bar");

    }

    /**
     * Each call replaces whatever fragment is in R.id.container with a fade animation; the
     * transaction is not added to the back stack, so Back leaves the activity rather than undoing
     * a chart switch.
     */
    public void replaceFragment(Fragment fragment, String name) {

        manager = getFragmentManager();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.container, fragment, name);
        transaction.commit();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void barChart(View v) {
        replaceFragment(new DailyBarFragment(), "bar");
    }

    public void lineChart(View v) {
        replaceFragment(new DailyLineFragment(), "line");
    }
}
