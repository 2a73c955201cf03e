package unnamed;

/** One transaction of an account's statement: amount, type (credit or debit), date, currency, balance after it and narration. */
public class StatementTransaction {
    public String amount;
    public String type;
    public String date;
    public String currency;
    public String balance;
    public String narration;
}
