/*
 * Holds one row of MONTHLY_EXPENSE_DETAIL as built by DBAdapter.getMonthlyExpense, with every
 * figure kept as text. The budget field carries the stored previous_budget value.
 */
package alsaro.com.expensemanagementsystem.Data;

public class MonthlyExpense {
    String Saving;
    String Month;
    String budget;
    String Expense;
    String ExtraExpense;

    /**
     * The argument order matches the table's columns after _id: month, previous_budget,
     * total_expense, saving, extra_expense. This differs from Expense, which takes saving first.
     */
    public MonthlyExpense(String month, String budget, String expense, String saving, String extraExpense) {
        Saving = saving;
        Month = month;
        this.budget = budget;
        Expense = expense;
        ExtraExpense = extraExpense;
    }

    public String getSaving() {
        return Saving;
    }

    public void setSaving(String saving) {
        Saving = saving;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getExpense() {
        return Expense;
    }

    public void setExpense(String expense) {
        Expense = expense;
    }

    public String getExtraExpense() {
        return ExtraExpense;
    }

    public void setExtraExpense(String extraExpense) {
        ExtraExpense = extraExpense;
    }
}
