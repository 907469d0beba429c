/*
 * Holds one expense entry as read from DAILY_EXPENSE_DETAIL by DBAdapter, keeping every value as a
 * string. Its setters change only this object; nothing here writes back to the database.
 */
package alsaro.com.expensemanagementsystem.Data;

public class DailyExp {
    String Name;
    String Amount;
    String Time;
    String Date;
    String budget,month,id;
    /**
     * The id is taken last and date comes before time, unlike the table's column order (id, name,
     * price, date, time, budget, month).
     */
    public DailyExp(String name,String amount,String date,String time,String budget,String month,String id){
        this.id = id;
        this.Name=name;
        this.Amount=amount;
        this.Time= time;
        this.Date=date;
        this.budget=budget;
        this.month = month;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getBudget() {
        return budget;
    }
}
