/*
 * Stores and queries expense data in an SQLite database with four tables: single expense entries,
 * monthly summaries, expense names and budget entries. The nested SQLite helper defines table and
 * column names and creates the schema. DBAdapter keeps one helper, and each method gets a database
 * from it, runs one insert, delete or query, and maps the rows into DailyExp, MonthlyExpense,
 * BudgetData or strings. Every value is stored as text, and the readers fetch columns by position,
 * so the column order in the CREATE statements must match the indexes used here.
 */
package alsaro.com.expensemanagementsystem.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DBAdapter {
    /**
     * The single helper that every method gets its readable or writable database from.
     */
    SQLite db ;
    public DBAdapter(Context context)
    {
        db = new SQLite(context);
    }
    /**
     * Returns every expense entry whose month equals the argument exactly, in the order SQLite
     * returns them. A month with no entries gives an empty list. The indexes follow CREATE_TABLE:
     * 0 id, 1 name, 2 price, 3 date, 4 time, 5 budget, 6 month.
     */
    public List<DailyExp> getSingleMonthDetail(String month)
    {
        List<DailyExp> dailyExps = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        // String.valueOf on a null month yields the text "null", so null matches only rows whose
        // month is literally "null".
        Cursor c = sqLiteDatabase.rawQuery("select * from " + SQLite.TABLE_NAME +" where "+SQLite.COL_MONTH+" = ?",new String[]{String.valueOf(month)});
        while (c.moveToNext())
        {
            String id = c.getString(0);
            String name = c.getString(1);
            String price = c.getString(2);
            String date = c.getString(3);
            String time = c.getString(4);
            String budget = c.getString(5);
            String month2 = c.getString(6);
            // The id read first is passed last, because DailyExp's constructor takes it last.
            dailyExps.add(new DailyExp(name,price,date,time,budget,month2,id));
        }
        c.close();
        sqLiteDatabase.close();
        return dailyExps;
    }
    /**
     * Uses the same row mapping as getSingleMonthDetail but over the whole table, so the list
     * holds every stored expense entry.
     */
    public List<DailyExp> getAllExpenseDetail()
    {
        List<DailyExp> dailyExps = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery("select * from " + SQLite.TABLE_NAME,null);
        while (c.moveToNext())
        {
            String id = c.getString(0);
            String name = c.getString(1);
            String price = c.getString(2);
            String date = c.getString(3);
            String time = c.getString(4);
            String budget = c.getString(5);
            String month = c.getString(6);
            dailyExps.add(new DailyExp(name,price,date,time,budget,month,id));
        }
        c.close();
        sqLiteDatabase.close();
        return dailyExps;
    }
    /**
     * Lists each distinct month once, then reverses the order the query produced. With no ORDER
     * BY, SQLite picks that order, so rows returned as Jan, Feb, Mar become Mar, Feb, Jan.
     */
    public List<String> getAllSavedMonth()
    {
        List<String>strings = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery("select distinct "+SQLite.COL_MONTH + " from " + SQLite.TABLE_NAME,null);
        while (c.moveToNext())
        {
            strings.add(c.getString(0));
        }
        Collections.reverse(strings);
        Log.d("month",strings.toString());
        c.close();
        sqLiteDatabase.close();
        return strings;
    }
    /**
     * Returns every saved name from Expense_name by reading column 1 (exp_name), since column 0 is
     * the id3 key. Repeated names all appear, because no unique constraint is declared.
     */
    public List<String>getExpenseNames(){
        List<String> s=new ArrayList<>();
        // The local variable shadows the helper field, so the helper is reached through this.db.
        SQLiteDatabase db=this.db.getReadableDatabase();
        // an empty column list selects all columns
        String[] columns=new String[0];
        Cursor cursor=db.query(SQLite.TABLE3_NAME,columns,null,null,null,null,null);
        while (cursor.moveToNext()){
            String name=cursor.getString(1);
            s.add(name);
        }
        cursor.close();
        db.close();
        return s;
    }
    /**
     * Adds one name and returns its new row id, or -1 if the insert fails. SQLite assigns id3 as
     * the INTEGER PRIMARY KEY.
     */
    public long insertExpNames(String exp){
        SQLiteDatabase db=this.db.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(SQLite.COL_EXP_NAME,exp);
        long r=db.insert(SQLite.TABLE3_NAME,null,contentValues);
        db.close();
        return r;
    }
    /**
     * Uses the same month filter and mapping as getSingleMonthDetail, and also logs each row under
     * the tag "id".
     */
    public List<DailyExp> getOneMonthDailyExp(String month)
    {
        List<DailyExp> dailyExps = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.db.getReadableDatabase();

        Cursor c = sqLiteDatabase.rawQuery("select * from " + SQLite.TABLE_NAME + " where "+SQLite.COL_MONTH + " = ?",new String[]{String.valueOf(month)});
        while (c.moveToNext())
        {
            String id = c.getString(0);
            String name = c.getString(1);
            String price = c.getString(2);
            String date = c.getString(3);
            String time = c.getString(4);
            String budget = c.getString(5);
            String month2 = c.getString(6);
            Log.d("id",name +"="+price+"="+date+"="+time+"="+budget+"="+month2+"="+id);
            dailyExps.add(new DailyExp(name,price,date,time,budget,month2,id));
        }
        c.close();
        sqLiteDatabase.close();
        return dailyExps;
    }
    /**
     * Reads every expense entry like getAllExpenseDetail, but through query() instead of rawQuery,
     * logging each row.
     */
    public List<DailyExp> getDailyExpData()
    {
        List<DailyExp> dailyExps = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.db.getReadableDatabase();

        // an empty column list selects all columns
        String[] columns = new String[0];
        Cursor c = sqLiteDatabase.query(SQLite.TABLE_NAME,columns,null,null,null,null,null);
        while (c.moveToNext())
        {
            String id = c.getString(0);
            String name = c.getString(1);
            String price = c.getString(2);
            String date = c.getString(3);
            String time = c.getString(4);
            String budget = c.getString(5);
            String month = c.getString(6);
            Log.d("id",name +"="+price+"="+date+"="+time+"="+budget+"="+month+"="+id);
            dailyExps.add(new DailyExp(name,price,date,time,budget,month,id));
        }
        c.close();
        sqLiteDatabase.close();
        return dailyExps;
    }
    /**
     * Deletes the entry with this id and returns the number of rows removed, 0 if none matched.
     * SQLite converts the bound text to match the INTEGER key, so "5" removes row 5.
     */
    public long deleteDailyExpense(String ID)
    {
        SQLiteDatabase sqLiteDatabase = this.db.getWritableDatabase();
        long a = sqLiteDatabase.delete(SQLite.TABLE_NAME,SQLite.ID+"=?",new String[]{String.valueOf(ID)});
        sqLiteDatabase.close();
        return a;
    }
    /**
     * Appends one expense entry and returns its new row id, or -1 on failure. Leaving the id out
     * lets SQLite assign the next key. Price and budget go into text columns exactly as given.
     */
    public long insert(String name,String price,String date,String time,String budget,String month)
    {
        SQLiteDatabase sqLiteDatabase = this.db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SQLite.COL_ITEM_NAME,name);
        cv.put(SQLite.COL_ITEM_PRICE,price);
        cv.put(SQLite.COL_DATE,date);
        cv.put(SQLite.COL_TIME,time);
        cv.put(SQLite.COL_BUDGET,budget);
        cv.put(SQLite.COL_MONTH,month);
        long a = sqLiteDatabase.insert(SQLite.TABLE_NAME,null,cv);
        sqLiteDatabase.close();
        return a;
    }
    /**
     * Adds up price over every entry, with SQLite converting the text prices to numbers, so "120"
     * and "80" give 200. An aggregate query always returns one row, so moveToFirst succeeds. The
     * table and column names are written literally rather than through the SQLite constants.
     */
    public int getItemWiseSum() {
        SQLiteDatabase db=this.db.getReadableDatabase();
        String query="SELECT SUM(price) FROM DAILY_EXPENSE_DETAIL";
        Cursor cursor=db.rawQuery(query,null);
        int sum = 0;
        if (cursor.moveToFirst()) {
            sum = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return sum;
    }
    /**
     * The same sum, limited to one exact name and month. For Tea 120 and Tea 80 in May plus Tea 50
     * in June, (Tea, May) gives 200.
     */
    public int getItemWiseSum(String item,String month) {
        SQLiteDatabase db=this.db.getReadableDatabase();
        String query="SELECT SUM(price) FROM DAILY_EXPENSE_DETAIL WHERE name = ? and month = ?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(item),String.valueOf(month)});
        int sum = 0;
        if (cursor.moveToFirst()) {
            sum = cursor.getInt(0);
        }
        cursor.close();
        return sum;
    }
    /**
     * Totals cash_in_hand over every Budget row for the month, so several entries add up: 5000 and
     * 2000 give 7000.
     */
    public int getMonthWiseBudget(String month) {
        SQLiteDatabase db=this.db.getReadableDatabase();
        String query="SELECT SUM(cash_in_hand) FROM Budget WHERE  month = ?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(month)});
        int sum = 0;
        if (cursor.moveToFirst()) {
            sum = cursor.getInt(0);
        }
        cursor.close();
        return sum;
    }
    /**
     * Records one month's summary and returns the new row id or -1. previous_budget goes into the
     * column named by COLUMN_BUDGET. The caller supplies every figure already computed, and
     * nothing is compared with existing rows, so the same month can appear more than once.
     */
    public long insertIntoMonthlyExpense(String month,String previous_budget,String total_exp,String saving,String extra_expense)
    {
        SQLiteDatabase sqLiteDatabase = this.db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SQLite.COLUMN_MONTHNAME,month);
        cv.put(SQLite.COLUMN_BUDGET,previous_budget);
        cv.put(SQLite.COLUMN_EXPENSE,total_exp);
        cv.put(SQLite.COLUMN_SAVING,saving);
        cv.put(SQLite.COLUMN_EXTRA_EXP,extra_expense);
        long a = sqLiteDatabase.insert(SQLite.TABLE_TWO_NAME,null,cv);
        return a;
    }
    /**
     * Maps every summary row into a MonthlyExpense, skipping column 0 (_id). Indexes 1 to 5 are
     * month, previous_budget, total_expense, saving and extra_expense, passed in that order.
     */
    public List<MonthlyExpense> getMonthlyExpense()
    {
        List<MonthlyExpense> expense = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery("select * from "+SQLite.TABLE_TWO_NAME,null);
        while (c.moveToNext())
        {
            String month = c.getString(1);
            String budget = c.getString(2);
            String total_exp = c.getString(3);
            String saving = c.getString(4);
            String extra_exp = c.getString(5);
            expense.add(new MonthlyExpense(month,budget,total_exp,saving,extra_exp));
        }
        c.close();
        sqLiteDatabase.close();
        return expense;
    }

    /**
     * Adds a budget entry with its month, cash amount, income source and date, and returns the new
     * id4 or -1.
     */
    public long insertCurrentBudget(String month,String cash_inhand,String cash_source,String date)
    {
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SQLite.COLUMN_MONTH,month);
        cv.put(SQLite.COLUMN_CASH_IN_HAND,cash_inhand);
        cv.put(SQLite.COLUMN_CASH_SOURCE,cash_source);
        cv.put(SQLite.COLUMN_DATE,date);
        return sqLiteDatabase.insert(SQLite.TABLE4_NAME,null,cv);
    }
    /**
     * Returns every budget entry for the month. The indexes follow CREATE_TABLE4: 0 id4, 1 month,
     * 2 cash_in_hand, 3 income_source, 4 date.
     */
    public List<BudgetData> getMonthlyBudget(String month)
    {
        List<BudgetData> budgetData = new ArrayList<>();
        SQLiteDatabase db = this.db.getReadableDatabase();
        Cursor c = db.rawQuery("select * from "+SQLite.TABLE4_NAME + " where "+SQLite.COLUMN_MONTH + " = ?",new String[]{String.valueOf(month)});
        while (c.moveToNext())
        {
            String id = c.getString(0);
            String month_name = c.getString(1);
            String cash_in_hand = c.getString(2);
            String cash_source = c.getString(3);
            String date = c.getString(4);
            // BudgetData takes the cash amount first and the id last, so the values are reordered
            // from column order here.
            budgetData.add(new BudgetData(cash_in_hand,cash_source,month_name,date,id));
        }
        c.close();
        db.close();
        return budgetData;
    }
    /**
     * Deletes the budget row with the given id4 and returns how many rows were removed.
     */
    public long deleteBudgetItem(String id)
    {
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        long a = sqLiteDatabase.delete(SQLite.TABLE4_NAME,SQLite.ID4+"=?",new String[]{String.valueOf(id)});
        sqLiteDatabase.close();
        return a;
    }
    /**
     * Android runs onCreate the first time the database file is opened, and onUpgrade when
     * VERSION_NUMBER exceeds the stored version.
     */
    public static class SQLite extends SQLiteOpenHelper{
        public static String DATABASE_NAME = "Expense_Managment_System.db";
        public static String TABLE_NAME = "DAILY_EXPENSE_DETAIL";
        public static String COL_ITEM_NAME="name";
        public static String COL_ITEM_PRICE = "price";
        public static String COL_DATE="date";
        public static String COL_TIME = "time";
        public static String COL_BUDGET = "budget";
        public static String COL_MONTH = "month";
        /**
         * The key names ID, ID2, ID3 and ID4 are private, so only code in DBAdapter.java can use
         * them.
         */
        private static String ID = "id";

        public static String TABLE_TWO_NAME = "MONTHLY_EXPENSE_DETAIL";
        public static String COLUMN_MONTHNAME = "month";
        public static String COLUMN_BUDGET = "previous_budget";
        public static String COLUMN_EXPENSE = "total_expense";
        public static String COLUMN_SAVING = "saving";
        public static String COLUMN_EXTRA_EXP = "extra_expense";

        public static String TABLE3_NAME="Expense_name";
        private static String ID3="id3";
        public static String COL_EXP_NAME="exp_name";

        private static String ID2 = "_id";
        private static String ID4 = "id4";
        public static String TABLE4_NAME = "Budget";
        /**
         * This holds the same name "month" as COL_MONTH and COLUMN_MONTHNAME. Each constant here
         * is used only with its own table.
         */
        public static String COLUMN_MONTH="month";
        public static String COLUMN_CASH_IN_HAND="cash_in_hand";
        /**
         * The stored column is named income_source, so raw SQL must use that name.
         */
        public static String COLUMN_CASH_SOURCE="income_source";
        public static String COLUMN_DATE="date";

        /**
         * Raising this number makes Android run onUpgrade on existing databases.
         */
        public static int VERSION_NUMBER = 1;
        /**
         * Every column besides the key is VARCHAR(255), so prices and budgets are stored as text.
         * This column order fixes the indexes 0 to 6 used by the readers.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE "+TABLE_NAME+"("+
                        ID + " INTEGER PRIMARY KEY,"+
                        COL_ITEM_NAME + " VARCHAR(255)," +
                        COL_ITEM_PRICE + " VARCHAR(255),"+
                        COL_DATE +" VARCHAR(255)," +
                        COL_TIME+" VARCHAR(255),"+
                        COL_BUDGET + " VARCHAR(255),"+
                        COL_MONTH + " VARCHAR(255));";
        public static String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;


        /**
         * The _id key is never read; getMonthlyExpense starts at index 1.
         */
        public static final String CREATE_TABLE2 =
                "CREATE TABLE "+TABLE_TWO_NAME + "("+
                        ID2 + " INTEGER PRIMARY KEY,"+
                        COLUMN_MONTHNAME + " VARCHAR(255),"+
                        COLUMN_BUDGET + " VARCHAR(255),"+
                        COLUMN_EXPENSE + " VARCHAR(255),"+
                        COLUMN_SAVING + " VARCHAR(255),"+
                        COLUMN_EXTRA_EXP + " VARCHAR(255));";
        public static String DROP_TABLE2 = "DROP TABLE IF EXISTS "+TABLE_TWO_NAME;
        public static final String CREATE_TABLE3=
                "CREATE TABLE "+TABLE3_NAME + "("+
                        ID3 + " INTEGER PRIMARY KEY,"+
                        COL_EXP_NAME + " VARCHAR(255));";
        public static String DROP_TABLE3 = "DROP TABLE IF EXISTS "+TABLE3_NAME;

        public static final String CREATE_TABLE4=
                "CREATE TABLE "+TABLE4_NAME + "(" +
                        ID4 + " INTEGER PRIMARY KEY," +
                        COLUMN_MONTH + " VARCHAR(255)," +
                        COLUMN_CASH_IN_HAND + " VARCHAR(255)," +
                        COLUMN_CASH_SOURCE + " VARCHAR(255)," +
                        COLUMN_DATE + " VARCHAR(255));";
        public static String DROP_TABLE4= "DROP TABLE IF EXISTS " +TABLE4_NAME;

        /**
         * No database is opened here; the file is created on the first getReadableDatabase or
         * getWritableDatabase call.
         */
        public SQLite(Context context) {
            super(context, DATABASE_NAME, null, VERSION_NUMBER);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE);
            db.execSQL(CREATE_TABLE2);
            db.execSQL(CREATE_TABLE3);
            db.execSQL(CREATE_TABLE4);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(DROP_TABLE);
            db.execSQL(DROP_TABLE2);
            db.execSQL(DROP_TABLE3);
            db.execSQL(DROP_TABLE4);
            // This must follow the drops, since CREATE TABLE fails while a table of that name
            // still exists.
            onCreate(db);
        }
    }
}
