/*
 * Shows one month's expenses, first as a per-name summary and then, when a name is tapped, as the
 * individual entries behind it. applyCurrentMonth loads the month's entries and the name list from
 * DBAdapter, sums each name, and shows the summary through ItemWiseExpAdapter. A tap swaps in a
 * DailyExpenseAdapter over the filtered entries and clears isItemWise; back restores the summary
 * by calling applyCurrentMonth again. m_total holds whichever total is on screen. When "from" is
 * "graph", the activity hands the month's entries to SingleMonthGraphActivity through
 * Constants.dailyExpensesList and finishes at once.
 */
package alsaro.com.expensemanagementsystem;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;
import alsaro.com.expensemanagementsystem.Data.DailyExp;
import alsaro.com.expensemanagementsystem.Data.ItemExpenseData;

public class DetailExpenseActivity extends AppCompatActivity
{
    Intent intent;
    DBAdapter db;
    TextView t_total, title;
    ListView listView;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    DailyExpenseAdapter adapter;
    ItemWiseExpAdapter item_adapter;
    List<String> expTypesList;
    /**
     * All entries of the month, loaded by applyCurrentMonth. Both the drill-down filter and the
     * graph hand-off read this list.
     */
    List<DailyExp> currentMonthExpList;
    /**
     * Entries for the one name currently drilled into. The list is cleared and refilled on each
     * tap, and deletes shorten it.
     */
    List<DailyExp> expsDetailItemWise_List;
    /**
     * One row for each name whose month sum is above zero.
     */
    List<ItemExpenseData> itemWiseExpenseList;

    String month="",from="";
    /**
     * True while the summary is shown. onBackPressed uses it to step back from the entry list to
     * the summary before leaving the screen.
     */
    boolean isItemWise = true;
    /**
     * Total for the view on screen: the month sum in summary mode, or the chosen name's sum in the
     * entry list.
     */
    int m_total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_expense);

        intent=getIntent();

        preferences = getSharedPreferences("exp_managment",MODE_PRIVATE);
        editor = preferences.edit();

        title=findViewById(R.id.title);
        t_total=findViewById(R.id.t_total);
        listView=findViewById(R.id.myList);
        month=intent.getStringExtra("month");
        from=intent.getStringExtra("from");

        // The lists start empty so that the itemWiseExpenseList.clear() call in applyCurrentMonth
        // has a list to act on.
        expTypesList=new ArrayList<>();
        currentMonthExpList=new ArrayList<>();
        itemWiseExpenseList=new ArrayList<>();
        expsDetailItemWise_List = new ArrayList<>();

        title.setText(month + "\n Expense Detail");

        db=new DBAdapter(DetailExpenseActivity.this);
        // Runs before the graph check because that path needs currentMonthExpList to be filled.
        applyCurrentMonth();

        // The graph path still builds this screen but finishes right after starting the graph. The
        // user lands on the graph, and back skips this activity.
        if (from.equalsIgnoreCase("graph")){
            Constants.dailyExpensesList = currentMonthExpList;
            // Only the text before the first hyphen is passed on as the month. For a MMM-yyyy key,
            // that is the month abbreviation.
            String[] arr = month.split("-");
            String m = arr[0];
            Intent g_intent = new Intent(DetailExpenseActivity.this,SingleMonthGraphActivity.class);
            g_intent.putExtra("month",m);
            startActivity(g_intent);
            finish();
        }


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Rebuilds the summary from the database. Each known name is summed for the month with
     * getItemWiseSum, names whose sum is zero or less are skipped, and the kept sums add up to
     * m_total. For example, names Food and Rent with sums 120 and 0 give one row, Food 120, and a
     * total of 120. A fresh adapter is set each time, which also replaces any entry-list adapter.
     */
    public void applyCurrentMonth()
    {
        currentMonthExpList = db.getOneMonthDailyExp(month);
        expTypesList = db.getExpenseNames();
        m_total=0;
        itemWiseExpenseList.clear();

        for (int i=0;i<expTypesList.size();i++){
            String type = expTypesList.get(i);
            int sum = db.getItemWiseSum(type,month);
            if (sum>0){
                itemWiseExpenseList.add(new ItemExpenseData(type,sum+""));
                m_total+= sum;
            }
        }
        t_total.setText("Net Expense: " + m_total);
        item_adapter = new ItemWiseExpAdapter();
        listView.setAdapter(item_adapter);

    }

    /**
     * Opens a dialog that adds a cash source and an amount to the current month's budget. hint_txt
     * only labels the button, so the add and edit menu items lead to the same behaviour.
     */
    public void showBudgetDialog(String hint_txt)
    {

        final Dialog myDialog = new Dialog(DetailExpenseActivity.this);
        View view = LayoutInflater.from(DetailExpenseActivity.this).inflate(R.layout.edit_budget_dailog, null);
        myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(view);
        final EditText cash_source,cash_amount;
        Button bug_btn;
        TextView old_bugdet;

        cash_source = view.findViewById(R.id.budget_source);
        cash_amount = view.findViewById(R.id.budget_amount);
        bug_btn = view.findViewById(R.id.bug_btn);
        bug_btn.setText(hint_txt);
        old_bugdet = view.findViewById(R.id.old_bugdet);
        preferences.getInt("budget",0);
        old_bugdet.setText("Current Budget : " + Constants.current_month_budget + "." );


        bug_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String amount = cash_amount.getText().toString();
                String name = cash_source.getText().toString();

                // Both fields are required, and the amount must also parse as an int. A parse
                // failure falls into the catch below, which shows a toast and leaves the dialog
                // open.
                if (!amount.equals("") && !name.equals(""))
                {
                    try
                    {

                        int amt = Integer.parseInt(amount);
                        // The last amount entered and the current month key are saved in
                        // preferences. The database row records the entry itself.
                        editor.putInt("budget", amt);
                        editor.putString("month",getShortDate());
                        editor.commit();
                        cash_amount.setText("");
                        cash_source.setText("");

                        db.insertCurrentBudget(getShortDate(),amt+"",name,getDate());
                        // The in-memory budget grows by the amount rather than being replaced: a
                        // budget of 500 plus an entry of 200 becomes 700.
                        Constants.current_month_budget += amt;
                        // Rebuilds the options menu so onCreateOptionsMenu can swap the add item
                        // for the edit item once the budget is nonzero.
                        invalidateOptionsMenu();

                        Toast.makeText(DetailExpenseActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                        myDialog.dismiss();

                    }catch (Exception e){
                        Log.d("eee",e.toString());
                        Toast.makeText(DetailExpenseActivity.this, "Enter valid value", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(DetailExpenseActivity.this, "Enter budget Value",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });


        myDialog.show();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu,menu);

        // Relies on the order in the menu resource: the first item is add budget and the second is
        // edit budget. Exactly one of the two is visible.
        MenuItem addBudget= menu.getItem(0);
        MenuItem editBudget= menu.getItem(1);

        if (Constants.current_month_budget == 0){
            editBudget.setVisible(false);
            addBudget.setVisible(true);
        }else {
            editBudget.setVisible(true);
            addBudget.setVisible(false);
        }

        return true;
    }


    @Override
    public void onBackPressed() {

        // In the entry list, back returns to the summary by reloading it from the database, which
        // also picks up any deletes made there.
        if (isItemWise==false){
            isItemWise=true;
            applyCurrentMonth();
        }else {

            super.onBackPressed();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {

            case R.id.add_budget:

                showBudgetDialog("Add budget");

                break;

            case R.id.edit_budget:

                showBudgetDialog("Edit budget");

                break;

            case R.id.help:
                Intent intent = new Intent(DetailExpenseActivity.this,Help.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;


            case R.id.single_month_graph:

                // Same hand-off as the graph path in onCreate, except that this activity stays on
                // the back stack.
                Constants.dailyExpensesList = currentMonthExpList;
                String[] arr = month.split("-");
                String m = arr[0];
                Intent g_intent = new Intent(DetailExpenseActivity.this,SingleMonthGraphActivity.class);
                g_intent.putExtra("month",m);
                startActivity(g_intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                break;

        }


        // Every item, matched or not, is reported as handled.
        return true;
    }

    public String getShortDate(){

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());
        // Month key in MMM-yyyy form, matching the key AddExpense derives for its entries.
        SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy");
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    public String getDate(){

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    public String getTime(){

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    /**
     * Lists the entries of one name from expsDetailItemWise_List. getItem returns the position
     * itself rather than the entry.
     */
    public class DailyExpenseAdapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            return expsDetailItemWise_List.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView==null){
                convertView= LayoutInflater.from(DetailExpenseActivity.this).inflate(R.layout.detail_layout,null);
            }

            final DailyExp data = expsDetailItemWise_List.get(position);

            TextView i_name = convertView.findViewById(R.id.item_name);
            TextView amount = convertView.findViewById(R.id.amount);
            TextView date = convertView.findViewById(R.id.date_time);
            TextView time = convertView.findViewById(R.id.time);
            ImageView delete = convertView.findViewById(R.id.delete);

            i_name.setText(data.getName());
            amount.setText(data.getAmount() + ".");
            date.setText(data.getDate());
            time.setText(data.getTime());

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder= new AlertDialog.Builder(DetailExpenseActivity.this);
                    builder.setTitle("Conformation Dialog");
                    builder.setMessage("Are sure you want to delete this item?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Re-reads the entry at the position captured when the row was bound.
                            DailyExp d = expsDetailItemWise_List.get(position);
                            Log.d("id",d.getId());
                            // The row is deleted by id, and the entry is then dropped from both
                            // the filtered list and the month list. Its amount is subtracted from
                            // m_total, so 40 taken from a shown 120 leaves 80.
                            db.deleteDailyExpense(d.getId());
                            int amt = Integer.parseInt(d.getAmount());
                            expsDetailItemWise_List.remove(position);
                            // The entry is the same object stored in currentMonthExpList, so
                            // remove(Object) finds it through equals on itself.
                            currentMonthExpList.remove(d);
                            m_total=m_total-amt;


                            t_total.setText("Net Expense: " + m_total);

                            DailyExpenseAdapter.this.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            return convertView;
        }
    }

    /**
     * One row for each name, with its month sum. Tapping either the name or the total opens that
     * name's entries.
     */
    public class ItemWiseExpAdapter extends BaseAdapter
    {
        @Override
        public int getCount() { return itemWiseExpenseList.size(); }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView==null){
                convertView= LayoutInflater.from(DetailExpenseActivity.this).inflate(R.layout.layout_item_wise,
                        null);
            }

            // data is final so the two click listeners below read the name of the row they were
            // bound to.
            final ItemExpenseData data = itemWiseExpenseList.get(position);
            TextView title = convertView.findViewById(R.id.item_title);
            TextView total = convertView.findViewById(R.id.item_total);
            title.setText(data.getItemName());
            total.setText(data.getTotalExp() + ".");

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Filters the month's entries by name, ignoring case, and re-sums them. Food
                    // entries of 40 and 80 give two rows and a total of 120.
                    String item_Name = data.getItemName();
                    expsDetailItemWise_List.clear();
                    m_total = 0;

                    for (int i=0;i<currentMonthExpList.size();i++){
                        if (item_Name.equalsIgnoreCase(currentMonthExpList.get(i).getName())){

                            expsDetailItemWise_List.add(currentMonthExpList.get(i));

                            int amt = Integer.parseInt(currentMonthExpList.get(i).getAmount());
                            m_total+=amt;

                        }
                    }
                    // Set before the adapter swap so back knows to return to the summary.
                    isItemWise=false;
                    t_total.setText("Net Expense: " + m_total);
                    listView.setAdapter(new DailyExpenseAdapter());
                }
            });

            total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same drill-down as a tap on the name.
                    String item_Name = data.getItemName();
                    expsDetailItemWise_List.clear();
                    m_total = 0;

                    for (int i=0;i<currentMonthExpList.size();i++){
                        if (item_Name.equalsIgnoreCase(currentMonthExpList.get(i).getName())){

                            expsDetailItemWise_List.add(currentMonthExpList.get(i));

                            int amt = Integer.parseInt(currentMonthExpList.get(i).getAmount());
                            m_total+=amt;

                        }
                    }
                    isItemWise=false;
                    t_total.setText("Net Expense: " + m_total);
                    listView.setAdapter(new DailyExpenseAdapter());
                }
            });

            return convertView;
        }
    }
}
