/*
 * Holds one row of the Budget table as built by DBAdapter.getMonthlyBudget, keeping all five
 * values as the strings read from the cursor. Nothing can change after construction.
 */
package alsaro.com.expensemanagementsystem.Data;

public class BudgetData {
    private String cash_in_hand,cash_source,month,date,id;
    /**
     * The argument order differs from the table's column order (id4, month, cash_in_hand,
     * income_source, date). The cash amount comes first and the id last.
     */
    public BudgetData(String cash_in_hand,String cash_source,String month,String date,String id)
    {
        this.cash_in_hand = cash_in_hand;
        this.cash_source=cash_source;
        this.month = month;
        this.date = date;
        this.id=id;
    }
    /**
     * @return the id
     */
    public String getId() {
        return id;
    }
    /**
     * @return the cash_in_hand
     */
    public String getCash_in_hand() {
        return cash_in_hand;
    }
    /**
     * @return the income_source
     */
    public String getCash_source() {
        return cash_source;
    }
    /**
     * @return the month
     */
    public String getMonth() {
        return month;
    }
    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }
}
