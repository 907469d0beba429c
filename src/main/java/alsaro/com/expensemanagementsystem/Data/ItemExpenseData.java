/*
 * Pairs an item name with its total spent as text. The no-argument constructor leaves both null,
 * and no setters exist to fill them.
 */
package alsaro.com.expensemanagementsystem.Data;

public class ItemExpenseData {
    private String itemName,totalExp;
    public ItemExpenseData(String itemName,String totalExp)
    {
        this.itemName = itemName;
        this.totalExp = totalExp;
    }
    public ItemExpenseData()
    {

    }

    public String getItemName() {
        return itemName;
    }

    public String getTotalExp() {
        return totalExp;
    }
}
