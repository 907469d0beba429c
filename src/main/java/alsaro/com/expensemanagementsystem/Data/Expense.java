/*
 * A mutable holder for a month's saving, month, budget, expense and extra expense, all as strings.
 */
package alsaro.com.expensemanagementsystem.Data;

public class Expense {
    String Saving;
    String Month;
    String budget;
    String Expense;
    String ExtraExpense;

    /**
     * This takes saving first, while MonthlyExpense takes month first, so arguments for the same
     * five values must follow this class's order: saving, month, budget, expense, extraExpense.
     */
    public Expense(String saving, String month, String budget, String expense, String extraExpense) {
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
