/*
 * Home screen of the expense tracker: it seeds default expense names on first run, and on every
 * resume it totals the current month's income and rebuilds a per-month history list from the
 * database. Income is entered through a dialog that writes to SharedPreferences and the database,
 * then reruns both calculations. The options menu shows either an add or an edit item, depending
 * on the budget that calculateCurrentBudget stores in Constants. List rows and menu items open the
 * detail, graph and help activities, passing the month key as an intent extra or through
 * Constants.
 */
package alsaro.com.expensemanagementsystem;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import alsaro.com.expensemanagementsystem.Data.BudgetData;
import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;
import alsaro.com.expensemanagementsystem.Data.DailyExp;
import alsaro.com.expensemanagementsystem.Data.MonthlyExpense;

public class MainActivity extends AppCompatActivity {

    /**
     * SharedPreferences store "exp_managment"; the editor is created once in onCreate and reused
     * by every dialog save.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    List<String> expList;
    DBAdapter db;
    FloatingActionButton fab;

    /**
     * Seed names inserted by updateExpNames only when the database holds no expense names yet.
     */
    String[] static_exp_names_List = {"Food", "Traveling", "Shopping"};
    List<DailyExp> dailyExpsList ;
    ListView listView;
    List<MonthlyExpense> monthlyExpenseList ;
    List<String> monthNamesList ;
    List<DailyExp> singleMonthExpList ;
    /**
     * Computed when the activity object is constructed, before onCreate; it is safe there because
     * getCurrentYear only reads the Calendar and does not touch views or context.
     */
    String year = getCurrentYear();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The preferences and database must be ready before updateExpNames and any onResume work,
        // which both depend on db.
        preferences = getSharedPreferences("exp_managment", MODE_PRIVATE);
        editor = preferences.edit();
        db = new DBAdapter(this);
        db.getAllSavedMonth();
        dailyExpsList = new ArrayList<>();
        listView = findViewById(R.id.myList);
        monthlyExpenseList = new ArrayList<>();
        monthNamesList = new ArrayList<>();
        fab = findViewById(R.id.btnfab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AddExpense.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Runs on each creation but inserts only when the names table is empty, so restarts add no
        // duplicates.
        updateExpNames();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Sums every income entry the database holds for the current "MMM-yyyy" month key, so entries
     * of "500" and "300" give 800. The total is published in Constants.current_month_budget for
     * the menu and the dialog to read.
     */
    public void calculateCurrentBudget() {

        List<BudgetData> budgetCurrentDataList = db.getMonthlyBudget(getShortDate());
        Log.d("bbb", budgetCurrentDataList.toString());
        int budget = 0;
        for (int i = 0; i < budgetCurrentDataList.size(); i++) {

            BudgetData budgetData = budgetCurrentDataList.get(i);
            budget = budget + Integer.parseInt(budgetData.getCash_in_hand());
            Log.d("bbb", budget + "");
        }
        // Zero covers both no rows and rows that sum to zero; either case prompts for income right
        // away.
        if (budget == 0) {
            Toast.makeText(this, "Enter current month Income", Toast.LENGTH_LONG).show();
            showBudgetDialog("Add Income");
        }
        Constants.current_month_budget = budget;
        // Forces onCreateOptionsMenu to run again, so the add/edit income item matches the new
        // total.
        invalidateOptionsMenu();
        Log.d("bbb", Constants.current_month_budget + " = current month budget");
    }

    /**
     * Recomputed on every resume so that income or expenses added in other activities show up when
     * the user returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        calculateCurrentBudget();
        maintainHistoryList();
    }

    /**
     * expList keeps whatever the database returned before seeding; it is not reloaded after the
     * defaults are inserted.
     */
    public void updateExpNames() {
        expList = db.getExpenseNames();

        if (expList.size() == 0) {
            for (int i = 0; i < static_exp_names_List.length; i++) {
                String name = static_exp_names_List[i];
                db.insertExpNames(name);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bedget_menu, menu);
        // Depends on the menu resource order: index 0 is the add-income item and index 1 the
        // edit-income item.
        MenuItem budgetMenu = menu.getItem(0);
        MenuItem editBudgetMenu = menu.getItem(1);

        // Exactly one of the two income items is visible: add while the month total is zero, edit
        // once any income exists.
        if (Constants.current_month_budget == 0) {
            editBudgetMenu.setVisible(false);
            budgetMenu.setVisible(true);
        } else {
            editBudgetMenu.setVisible(true);
            budgetMenu.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.add_budget:
                showBudgetDialog("Add Income");
                break;
            case R.id.edit_budget:
                showBudgetDialog("Edit Income");
                break;
            case R.id.graph:

                Log.d("exp", monthlyExpenseList.size() + "");
                // The list is handed over by reference, so later clears or rebuilds in this
                // activity change what GraphActivity sees.
                Constants.monthlyExpenses = monthlyExpenseList;
                startActivity(new Intent(this, GraphActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.help:
                startActivity(new Intent(this, Help.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                break;

            default:
                break;
        }


        return true;
    }

    /**
     * Builds a title-less dialog in which the title string labels the button; the same dialog
     * serves both adding and editing income. Each save inserts a new income row for the month
     * rather than changing an existing one, so the month total grows by the entered amount.
     */
    public void showBudgetDialog(final String title) {
        final Dialog dialog = new Dialog(MainActivity.this);
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.edit_budget_dailog, null);
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        final EditText cash_source = dialogView.findViewById(R.id.budget_source);
        final EditText cash_amount = dialogView.findViewById(R.id.budget_amount);
        Button btn = dialogView.findViewById(R.id.bug_btn);
        btn.setText(title);
        TextView old_budet = dialogView.findViewById(R.id.old_bugdet);
        old_budet.setText("Current Month Income: " + Constants.current_month_budget + ".");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String amount = cash_amount.getText().toString();
                String source = cash_source.getText().toString();
                // Only completely empty fields are rejected here; text such as "12a" passes this
                // check and is caught by the parse below.
                if (!amount.equals("") && !source.equals("")) {

                    try {

                        // A non-integer amount throws NumberFormatException before anything is
                        // written, so the dialog stays open with the "Enter valid value" message.
                        int budget = Integer.parseInt(amount);
                        editor.putInt("budget", budget);
                        editor.putString("month", getShortDate());
                        editor.commit();
                        cash_amount.setText("");
                        cash_source.setText("");
                        // The row is keyed by the "MMM-yyyy" month so calculateCurrentBudget can
                        // find it; the full "dd-MMM-yyyy" date is stored alongside it.
                        db.insertCurrentBudget(getShortDate(), budget + "", source, getDate());
                        Toast.makeText(MainActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // Recalculating refreshes the menu state and the shown total; rebuilding
                        // the history updates the budget and saving figures in the list.
                        calculateCurrentBudget();
                        maintainHistoryList();

                    } catch (Exception e) {
                        Log.d("eee", e.toString());
                        Toast.makeText(MainActivity.this, "Enter valid value", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(MainActivity.this, "Enter budget Value", Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.show();
    }

    /**
     * Four-digit year from the device clock, formatted with the default locale.
     */
    public String getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        String formattedDate = df.format(cal.getTime());
        return formattedDate;
    }

    /**
     * Day, abbreviated month name and year, joined by hyphens.
     */
    public String getDate() {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(cal.getTime());
        return formattedDate;
    }

    /**
     * Twelve-hour clock time with an AM/PM marker.
     */
    public String getTime() {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
        String formattedDate = df.format(cal.getTime());
        return formattedDate;
    }

    /**
     * Month key used for every income lookup and insert in this class: abbreviated month name, a
     * hyphen and a four-digit year, in the default locale.
     */
    public String getShortDate() {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy");
        String formattedDate = df.format(cal.getTime());
        return formattedDate;
    }

    /**
     * For each saved month it sums that month's expense amounts and compares the sum with that
     * month's income. It then replaces the list adapter, so the ListView redraws from the rebuilt
     * monthlyExpenseList.
     */
    public void maintainHistoryList() {

        // Cleared first so repeated resumes do not append duplicate months.
        monthlyExpenseList.clear();
        monthNamesList = db.getAllSavedMonth();
        Log.d("month", monthNamesList.toString());

        for (int i = 0; i < monthNamesList.size(); i++) {

            singleMonthExpList = db.getSingleMonthDetail(monthNamesList.get(i));
            Log.d("month", singleMonthExpList.toString());

            // Months with no expense rows are skipped, so a month with income but no spending gets
            // no history row.
            if (singleMonthExpList.size() > 0) {

                int exp = 0;
                int budget = 0;
                String month = "";
                for (int j = 0; j < singleMonthExpList.size(); j++) {
                    DailyExp dl = singleMonthExpList.get(j);
                    // The month label comes from the expense rows, not from monthNamesList, so an
                    // empty month leaves it as "".
                    month = dl.getMonth();
                    Log.d("id", dl.getAmount());
                    exp = exp + Integer.valueOf(dl.getAmount());
                    // Looked up again on every iteration with the same month, so the value from
                    // the last row is the one used.
                    budget = db.getMonthWiseBudget(month);
                }
                int saving = budget - exp;
                int extra_exp = 0;
                // Negative saving becomes overspend: income 1000 and expenses 1200 give saving
                // -200, then extra_exp 200 and saving 0. Income 1000 and expenses 700 give saving
                // 300 and extra_exp 0.
                if (saving < 0) {
                    extra_exp = -1 * saving;
                    saving = 0;
                }
                MonthlyExpense monthlyExpense = new MonthlyExpense(month + "", budget + "", exp + "", saving + "", extra_exp + "");
                monthlyExpenseList.add(monthlyExpense);
            }

        }


        HistoryAdapter adapter = new HistoryAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adapter over monthlyExpenseList: one row per month, with clickable budget and expense views
     * that open detail screens.
     */
    public class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return monthlyExpenseList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index rather than the MonthlyExpense; callers must look the item up in
            // monthlyExpenseList themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, so all text and click listeners below are reset for
            // the current position on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(MainActivity.this).inflate(R.layout.his_layout, null);
            }

            MonthlyExpense monthlyExpense = monthlyExpenseList.get(position);
            TextView txt_bug_amount = convertView.findViewById(R.id.bug_amount);
            TextView txt_total_exp = convertView.findViewById(R.id.total_exp);
            TextView txt_month = convertView.findViewById(R.id.month);
            TextView txt_savings = convertView.findViewById(R.id.savings);
            TextView txt_extra_exp = convertView.findViewById(R.id.extra_exp);
            ImageView income_img = convertView.findViewById(R.id.incomeImage);
            ImageView exp_img = convertView.findViewById(R.id.expImage);

            txt_bug_amount.setText(monthlyExpense.getBudget() + ".");
            txt_total_exp.setText(monthlyExpense.getExpense() + ".");
            txt_month.setText(monthlyExpense.getMonth());
            txt_savings.setText(monthlyExpense.getSaving() + ".");
            txt_extra_exp.setText(monthlyExpense.getExtraExpense() + ".");

            // Tapping the expense total or its image opens the month's expense detail, tagged with
            // "from" = "list".
            txt_total_exp.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {

                                   MonthlyExpense monthlyExpense = monthlyExpenseList.get(position);
                                   Intent intent = new Intent(MainActivity.this, DetailExpenseActivity.class);
                                   intent.putExtra("month", monthlyExpense.getMonth());
                                   intent.putExtra("from", "list");
                                   startActivity(intent);
                                   overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                               }

                           }
            );

            exp_img.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {

                                   MonthlyExpense monthlyExpense = monthlyExpenseList.get(position);
                                   Intent intent = new Intent(MainActivity.this, DetailExpenseActivity.class);
                                   intent.putExtra("month", monthlyExpense.getMonth());
                                   intent.putExtra("from", "list");
                                   startActivity(intent);
                                   overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                               }

                           }
            );

            // Tapping the income amount or its image opens the income detail, passing the month
            // key and the budget string.
            txt_bug_amount.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {

                                                      MonthlyExpense monthlyExpense = monthlyExpenseList.get(position);
                                                      Intent intent = new Intent(MainActivity.this, BudgetDetail.class);
                                                      intent.putExtra("month", monthlyExpense.getMonth());
                                                      intent.putExtra("budget", monthlyExpense.getBudget());
                                                      startActivity(intent);
                                                      overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                                  }

                                              }
            );
            income_img.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {

                                   MonthlyExpense monthlyExpense = monthlyExpenseList.get(position);
                                   Intent intent = new Intent(MainActivity.this, BudgetDetail.class);
                                   intent.putExtra("month", monthlyExpense.getMonth());
                                   intent.putExtra("budget", monthlyExpense.getBudget());
                                   startActivity(intent);
                                   overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                               }

                           }
            );
            return convertView;
        }
    }


    /**
     * Clears the lists shared through Constants; if the graph item was used,
     * Constants.monthlyExpenses is this activity's own list object.
     */
    @Override
    protected void onDestroy() {
        Constants.monthlyExpenses.clear();
        Constants.dailyExpensesList.clear();
        super.onDestroy();

    }

}
