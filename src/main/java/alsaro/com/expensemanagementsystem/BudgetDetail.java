/*
 * Shows the budget entries recorded for one month. The month comes in as the "month" extra, along
 * with a "budget" figure used only in the heading. onCreate loads the entries once from
 * DBAdapter.getMonthlyBudget into currentBudgetList, which the inner BudgetAdapter reads for every
 * row. Deleting a row asks for confirmation, then removes the row from the database and from that
 * list and refreshes the view. The heading keeps the figure that was passed in.
 */
package alsaro.com.expensemanagementsystem;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import alsaro.com.expensemanagementsystem.Data.BudgetData;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;

public class BudgetDetail extends AppCompatActivity
{

    ListView listView;
    TextView budgetMonth_tv;
    DBAdapter db;
    BudgetAdapter adapter;
    /**
     * Shared by the adapter and the delete handler. Its order is the row order on screen.
     */
    List<BudgetData> currentBudgetList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_detail);

        listView=findViewById(R.id.budgetList);
        budgetMonth_tv=findViewById(R.id.b_month);

        db=new DBAdapter(BudgetDetail.this);
        Intent intent=getIntent();
        String month=intent.getStringExtra("month");
        String budget=intent.getStringExtra("budget");
        // Both extras are shown as given. A missing extra prints as the text null.
        budgetMonth_tv.setText(month + "\nNet Income: " + budget + ".");

        currentBudgetList=db.getMonthlyBudget(month);

        adapter=new BudgetAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    /**
     * Rows mirror currentBudgetList directly, and the list position doubles as the row id.
     */
    public class BudgetAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return currentBudgetList.size();
        }
        @Override
        public Object getItem(int position) {
            return currentBudgetList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused; only their texts and their delete listener are reset
            // on each bind.
            if (convertView==null){
                convertView= LayoutInflater.from(BudgetDetail.this).inflate(R.layout.layout_budget_detail,null);
            }
            TextView b_source = convertView.findViewById(R.id.b_source);
            TextView b_date = convertView.findViewById(R.id.b_date);
            TextView b_amount = convertView.findViewById(R.id.b_amount);
            ImageView b_delete = convertView.findViewById(R.id.b_delete);


            BudgetData data = currentBudgetList.get(position);
            b_source.setText(data.getCash_source());
            b_date.setText(data.getDate());
            // A period is appended to the stored amount as a display suffix.
            b_amount.setText(data.getCash_in_hand() + ".");

            // The listener captures the position from this bind. After a delete,
            // notifyDataSetChanged rebinds every visible row, so each listener gets its new
            // position.
            b_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder= new AlertDialog.Builder(BudgetDetail.this);
                    builder.setTitle("Conformation Dialog");
                    builder.setMessage("Are sure you want to delete this item?");

                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The database row is removed by its stored id. The same index is then
                            // dropped from the list so the screen and the table stay in step.
                            String id=currentBudgetList.get(position).getId();
                            db.deleteBudgetItem(id);
                            currentBudgetList.remove(position);
                            BudgetAdapter.this.notifyDataSetChanged();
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

}
