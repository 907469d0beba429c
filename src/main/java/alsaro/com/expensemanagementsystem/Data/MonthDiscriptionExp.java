/*
 * A mutable holder for one expense's name, amount, time and date, all as strings.
 */
package alsaro.com.expensemanagementsystem.Data;

public class MonthDiscriptionExp {
    String Name;
    String Amount;
    String Time;
    String Date;
    /**
     * Time is taken before date here, whereas DailyExp's constructor takes date before time.
     */
    public MonthDiscriptionExp(String name,String amount,String time,String date){
        this.Name=name;
        this.Amount=amount;
        this.Time= time;
        this.Date=date;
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
}
