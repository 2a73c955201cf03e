package unnamed;

/** A transaction of a history list: its reference (UTR), account, date, remarks, type (credit or debit) and amount. */
public class HistoryItem {
    public String utr;
    public String account;
    public String detail;
    public String reason;
    public String type;
    public String amount;
}
