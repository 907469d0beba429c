/*
 * Hosts chart fragments in the container view and switches between them with a fade. onCreate
 * shows the bar chart first. barChart and lineChart take a View so they can act as click handlers;
 * each creates a fresh fragment and replaces whatever the container holds.
 */
package alsaro.com.expensemanagementsystem;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import alsaro.com.expensemanagementsystem.Frags.BarFragment;
import alsaro.com.expensemanagementsystem.Frags.LineFragment;

public class GraphActivity extends AppCompatActivity {

    FragmentManager manager;
    FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);


        replaceFragment(new BarFragment(), "bar");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    /**
     * Uses the framework android.app fragment manager, so every fragment passed in is an
     * android.app.Fragment. The transaction is committed without adding to the back stack, so back
     * leaves the activity instead of undoing a switch.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        manager = getFragmentManager();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.animator.fade_in,R.animator.fade_out);
        transaction.replace(R.id.container, fragment, tag);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void barChart(View view)
    {
        replaceFragment(new BarFragment(),"bar");
    }

    public void lineChart(View view)
    {
        replaceFragment(new LineFragment(), "line");
    }

    public void pieChart(View view)
    {

    }



}
