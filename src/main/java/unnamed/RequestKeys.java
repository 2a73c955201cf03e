package unnamed;

/** Service names and field names of the bank's requests. */
public class RequestKeys {
    /** keys[0]: the logout service. */
    public static final String[] keys = {"logout"};
    /** The forced MPIN change. */
    public static final String submitKey = "changeMpin";
    public static final String[] CONFIRM_KEYS = {"confirm"};
    public static final String[] CANCEL_KEYS = {"cancel"};
    /** The labels that the login stores from its profile. */
    public static final String[] PRIMARY_KEYS = {"customerName", "customerId", "branch"};
    public static final String[] SECONDARY_KEYS = {"mobile", "email", "address"};

    /** The services that the drawer's entries load while AppConstants.bootFlagKey is set. */
    public static final String[] firstKeys = {"accountSummary"};
    public static final String[] secondKeys = {"transferList"};
    public static final String[] thirdKeys = {"beneficiaryList"};
    public static final String[] dataKeys = firstKeys;
    public static final String[] listKeys = secondKeys;
    public static final String[] pairKeys = thirdKeys;

    /** The biller services: [0] the billers a beneficiary can be added for, [1] the biller beneficiaries,
     * [2] the change of a biller beneficiary. */
    public static final String[] billerRequestIds = {"billerList", "billerBeneficiaryList", "editBillerBeneficiary"};
    /** [0] the billers that can be paid without a beneficiary. */
    public static final String[] paymentRequestIds = {"billerPaymentList"};
    /** [0] the details of a beneficiary. */
    public static final String[] services = {"beneficiaryDetails"};

    /** [2] the label that holds the highest amount of a payment. */
    public static final String[] labelKeys = {"", "", "maxAmount"};

    /** [0] the labels that hold the highest and the lowest amount of a transfer. */
    public static final String[] maxAmountKeys = {labelKeys[2]};
    public static final String[] minAmountKeys = {"minAmount"};
    /** [0] the transfer between the customer's own accounts. */
    public static final String[] serviceIds = {"ownAccountTransfer"};
    /** [0] the same-bank beneficiaries that a transfer can go to (number~name~IBAN~bank). */
    public static final String[] REQUEST_NAMES = {"sameBankTransferBeneficiaries"};
    /** [0] the same-bank beneficiaries that the customer manages (name~number~bank); [1] the addition of another
     * bank's card as a beneficiary, with its fields: [2] the card, [3] the card typed again, [4] the name, [5] the mobile. */
    public static final String[] requestKeys = {"sameBankBeneficiaryList", CardsSubmitListener.SERVICE,
            CardsSubmitListener.CARD, CardsSubmitListener.CONFIRM_CARD, CardsSubmitListener.NAME, CardsSubmitListener.MOBILE};
    /** [2] the transfer to a same-bank beneficiary. */
    public static final String[] serviceCodes = {"", "", "sameBankBeneficiaryTransfer"};
    /** Fields of the same-bank transfer: [0] the source account, [2] the amount, [4] the account or CIF it goes to. */
    public static final String[] transferKeys = {"fromAccount", "", "amount", "", "accountOrCif"};

    /** The MPIN change from the settings: the same service as the forced one. */
    public static final String changeMpinRequest = submitKey;

    /** [0] the customer's card beneficiaries (other bank cards). */
    public static final String[] REQUEST_KEYS = {"cardBeneficiaryList"};
    public static final String[] BENE_SERVICES = REQUEST_KEYS;
    /** [2] the transfer to a card without a beneficiary, from the account picked. */
    public static final String[] TRANSFER_SERVICES = {"", "", "cardTransfer"};
    /** The labels of the highest and lowest amount of a transfer or payment (one label for each). */
    public static final String[] MAX_AMOUNT_KEYS = {"maxAmount", "maxAmount", "maxAmount"};
    public static final String[] MIN_AMOUNT_KEYS = {"minAmount", "minAmount", "minAmount"};

    public static final String[] limitKeys = labelKeys;
    public static final String[] LIMIT_KEYS = labelKeys;

    /** The statement requests: [1] the last transactions of the account. */
    public static final String[] REQUEST_TYPES = {"statement", "miniStatement"};
    /** The bill payments' history: [1] the last payments of the chosen service. */
    public static final String[] historyServices = {"billerHistory", "billerMiniStatement"};
    /** [0] the customer's biller beneficiaries, [1] the billers one can add (as billerRequestIds). */
    public static final String[] billerServices = {billerRequestIds[1], billerRequestIds[0]};

    /** [0] the transfer to a card beneficiary (another bank's card), from the account picked. */
    public static final String[] SERVICE_CODES = {"cardBeneficiaryTransfer"};
    public static final String[] maxAmounts = MAX_AMOUNT_KEYS;
    public static final String[] minAmounts = MIN_AMOUNT_KEYS;
    public static final String[] apiPaths = serviceCodes;
    public static final String[] KEYS = MAX_AMOUNT_KEYS;
}
