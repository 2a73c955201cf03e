package unnamed;

/** One transaction of the wallet's mini statement. */
public class MiniStatementItem {

    public String amount;
    public String customerPayeeId;
    public String status;
    public String type;
}
