package unnamed;

/** A biller beneficiary of the customer: its id, the biller's category, the customer number, status, mode, type and name. */
public class BillerItem {
    public String id;
    public String categoryCode;
    public String number;
    public String status;
    public String mode;
    public String type;
    public String name;
}
