/*
 * Static, mutable app-wide state: lists of monthly summaries and daily expenses, and the current
 * month's budget, starting at 0.
 */
package alsaro.com.expensemanagementsystem.Data;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static List<MonthlyExpense> monthlyExpenses = new ArrayList<>();
    public static List<DailyExp> dailyExpensesList = new ArrayList<>();
    public static int current_month_budget = 0;
}
