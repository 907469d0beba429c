/*
 * Records a new expense entry for the current month and keeps a list of distinct expense names for
 * reuse. The add button will not save until Constants.current_month_budget is nonzero. It then
 * writes the name, the amount, today's date and time, the budget figure and a month key through
 * DBAdapter. The arrow image opens a popup built from the stored names, and picking one fills both
 * the title label and the name field. The date and time helpers format the device clock in the
 * default time zone and locale.
 */
package alsaro.com.expensemanagementsystem;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;

public class AddExpense extends AppCompatActivity
{
    EditText exp_name,exp_amount;
    ImageView btn;
    Button add_btn;
    DBAdapter db;
    TextView exp_name_title;
    /**
     * Cached copy of the stored expense names. It is refilled from the database before each use,
     * in the add handler and in showPopup.
     */
    List<String> expList;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense);

        db=new DBAdapter(AddExpense.this);

        preferences = getSharedPreferences("exp_managment",MODE_PRIVATE);
        editor = preferences.edit();

        exp_name_title=findViewById(R.id.exp_item_nam);
        exp_name=findViewById(R.id.exp_name);
        exp_amount=findViewById(R.id.exp_amount);
        btn=findViewById(R.id.down);
        add_btn=findViewById(R.id.exp_btn);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(btn,exp_name_title,exp_name);
            }
        });


        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name=exp_name.getText().toString();
                String amount=exp_amount.getText().toString();

                // A zero budget blocks every save, so the user has to set a budget from the main
                // screen first. The input fields are left as they are.
                if (Constants.current_month_budget ==0){
                    Toast.makeText(AddExpense.this, "First add budget of Current Month," +
                            " from main screen option menu.",Toast.LENGTH_LONG).show();
                }else {

                    hideKeyboard(AddExpense.this);
                    // An empty name or amount is ignored without any message. The amount is passed
                    // on as text and is not parsed here.
                    if (!name.equals("") && !amount.equals(""))
                    {

                        String date=getDate();
                        // A dd-MMM-yyyy date splits on hyphens into day, month abbreviation and
                        // year. Joining parts 1 and 2 gives a MMM-yyyy key, the same shape
                        // getShortDate returns.
                        String[] arr = date.split("-");

                        String expense_date = arr[1] + "-" + arr[2];

                        // The budget is stored as text alongside each entry. A negative row id is
                        // taken as a failed insert.
                        long id = db.insert(name, amount, getDate(), getTime(), Constants.current_month_budget + "", expense_date);
                        if (id<0) {

                            Toast.makeText(AddExpense.this,"Try Again",Toast.LENGTH_SHORT).show();

                        }else {

                            Toast.makeText(AddExpense.this,"Successful",Toast.LENGTH_SHORT).show();
                            expList=db.getExpenseNames();
                            // A name is added only if it is not already in the list, so repeated
                            // expenses of one kind appear once in the popup.
                            if (!expList.contains(name)){
                                db.insertExpNames(name);
                            }
                            // The fields are cleared only after a successful insert, so a failed
                            // insert keeps the input for a retry.
                            exp_amount.setText("");
                            exp_name.setText("");


                        }

                    }
                }
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    public String getDate(){

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());
        // Default-locale pattern. Its middle part is the short month name that onCreate pulls out
        // to build the month key.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    public String getTime(){

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());
        // 12-hour clock with an AM/PM marker.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    public String getShortDate(){

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy");
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    private void showPopup(ImageView v, final TextView textView, final EditText ex_name) {
        // Names are re-read each time the popup opens, so a name saved a moment ago already shows
        // up.
        expList=db.getExpenseNames();
        PopupMenu popup = new PopupMenu(this, v);
        for (int i=0;i<expList.size();i++){
            popup.getMenu().add(expList.get(i));
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The chosen title is copied into both views. The saved name is whatever the field
                // holds at save time, even if the user edits it after picking.
                textView.setText(item.getTitle());
                ex_name.setText(item.getTitle());
                return true;
            }
        });
        
        popup.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the activity finishes so the close uses the fade animations instead of the
        // default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }



    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        /*
         * If no view is focused, an NPE will be thrown
         */
        if (focusedView == null) {
            // This detached throwaway View only supplies a window token to pass on; it is never
            // shown.
            focusedView = new View(activity);
        }
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

}
