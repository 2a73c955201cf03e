package unnamed;

/** A beneficiary of the customer: its id, name and account number; for a transfer also its account's name, IBAN and bank. */
public class BeneficiaryItem {
    public String beneficiaryId;
    public String name;
    public String accountNumber;
    public String accountName;
    public String iban;
    public String bankName;
}
