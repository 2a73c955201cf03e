package unnamed;

/** One transaction of the wallet's mini statement. */
public class MiniStatementItem {

    public String amount;
    public String customerPayeeId;
    public String status;
    public String type;
    /** A currency's forex rates (the forex rates list). */
    public String currencyName;
    public String buyRate;
    public String saleRate;
    public String midRate;
}
