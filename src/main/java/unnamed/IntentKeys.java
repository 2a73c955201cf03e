package unnamed;

/** Keys of intent extras and tags shared by several screens. */
public class IntentKeys {
    /**
     * What the device reset hands the OTP screen: [0] the mobile the code went to, [3] the code's reference.
     * The same list keys what the transaction screens hand each other (MPIN check, confirmation, results):
     * [0] the answer's message field, [2]/[3] the headings and values of a summary, [4] the action,
     * [5] the reference, [6] the message, [7] the title, [8] the status, [9] the kind, [10] the amount;
     * what a bill payment hands its confirmation: [11] the beneficiary, [12] the bill, [13] the menu, [14] the header.
     */
    public static final String[] EXTRA_KEYS = {"mobile", "destination", "deviceId", "otpRef", "action", "reference",
            "message", "title", "status", "kind", "amount", "name", "billAmount", "menu", "header"};
    public static final String[] KEYS = EXTRA_KEYS;
    public static final String[] extraKeys = EXTRA_KEYS;
    public static final String[] EXTRAS = EXTRA_KEYS;
    public static final String[] RESULT_KEYS = EXTRA_KEYS;
    /** [6] the heading that a PIN change hands its result (the result then shows no buttons); [7] the answer's status code. */
    public static final String[] RESULT_VALUE_KEYS = {"", "", "", "", "", "", "heading", "statusCode"};
    /** [0] the data object of an answer, [1] the remarks of a request, [3] the confirmation text handed to the MPIN check. */
    public static final String[] DATA_KEYS = {"data", "remarks", "details", "confirmation"};
    public static final String[] dataKeys = DATA_KEYS;
    public static final String[] FRAGMENT_TAGS = {"home"};
    /** The keys of the funds transfer menu's entries (R.array.ftMenusArray); the menu has no entry for [4]. */
    public static final String[] menuIds = {"Own Account Transfer", "Same Bank Transfer", "Transfer to Card",
            "Standing Orders", "Remittance", "Wallet Transfer"};
    /** What the funds transfer menu hands a transfer screen: menu, title, service code, values. */
    public static final String[] TRANSFER_KEYS = {"origin", "title", "code", "primaryValue", "secondaryValue"};
    /** The entries of the navigation drawer. */
    public static final String[] menuNames = {"Home", "Funds Transfer", "Bill Payment", "Beneficiaries", "QR Payment",
            "Cardless Withdrawal", "Card Management", "More", "Settings", "Logout"};

    public static final String[] RESPONSE_KEYS = EXTRA_KEYS;
    public static final String[] mpinExtras = EXTRA_KEYS;
    public static final String[] commonExtras = EXTRA_KEYS;
    public static final String[] primaryKeys = EXTRA_KEYS;

    public static final String[] jsonKeys = DATA_KEYS;

    /** Fields of the biller and beneficiary requests: [0] the biller, [1] the biller's code, [2] the source account,
     * [3] the customer number, [4] the beneficiary's name, [5] the biller's name, [6] the amount, [10] the beneficiary. */
    public static final String[] REQUEST_KEYS = {"billerId", "billerCode", "accountNumber", "customerNumber",
            "beneficiaryName", "billerName", "amount", "remarks", "mobile", "name", "beneficiaryId"};
    public static final String[] requestKeys = REQUEST_KEYS;

    /** What a beneficiary list hands the edit form: [4] name, [6] account number, [7] bank, [8] the form's title;
     * [5] and [9] the fields of the bank's answer that give the bank and the name. */
    public static final String[] BENEFICIARY_KEYS = {"", "", "", "", "name", "bank", "accountNumber", "bank", "title", "name"};
    /** [3] the field of the bank's answer that gives a beneficiary's account number. */
    public static final String[] FIELD_KEYS = {"", "", "", "accountNumber"};
    /** [1] the beneficiary's id that a list hands the edit form. */
    public static final String[] ID_KEYS = {"", "beneficiaryId"};

    public static final String[] EXTRA = EXTRA_KEYS;
    public static final String[] PRIMARY_KEYS = EXTRA_KEYS;
    public static final String[] SECONDARY_KEYS = RESULT_VALUE_KEYS;
    public static final String[] EXTRA_CODES = EXTRA_KEYS;
    public static final String[] extraKeys2 = EXTRA_KEYS;
    public static final String[] JSON_KEYS = DATA_KEYS;
    public static final String[] beneficiaryKeys = ID_KEYS;
    public static final String[] secondaryKeys = EXTRA_KEYS;
    public static final String[] statusExtras = EXTRA_KEYS;
    public static final String[] responseKeys = DATA_KEYS;
    /** The same-bank transfer without a beneficiary: [3] the look-up of the account or CIF it goes to, [4] the transfer. */
    public static final String[] serviceCodes = {"", "", "", "sameBankAccountLookup", "sameBankTransfer"};

    public static final String[] intentKeys = EXTRA_KEYS;
    /** [4] the service that cancels a bill payment at its confirmation. */
    public static final String[] requestNames = {"", "", "", "", "cancelBillPayment"};

    public static final String[] INTENT_EXTRAS = EXTRA_KEYS;
    public static final String[] resultKeys = RESULT_KEYS;
    public static final String[] STATUS_EXTRAS = RESULT_KEYS;
    public static final String[] RESPONSE_FIELDS = DATA_KEYS;
    /** [0] the cardless withdrawal at an ATM agent, [1] the remittance. */
    public static final String[] requestCodes = {"cardlessAgentWithdrawal", "remittance"};
    /** The standing order requests: [0] the addition; the order's [1] account, [2] name, [3] beneficiary
     * (or, to delete, the order's id), [4] amount, [5] first and [6] last date, [7] frequency. */
    public static final String[] REQUEST_FIELDS = {"addStandingOrder", "accountNumber", "orderName", "code",
            "amount", "fromDate", "toDate", "frequency"};

    /** [0] the object of an answer that holds the details of a transaction. */
    public static final String[] CONTENT_KEYS = DATA_KEYS;

    public static final String[] RESULT_EXTRAS = EXTRA_KEYS;

    public static final String[] extraNames = EXTRA_KEYS;

    public static final String[] keys = EXTRA_KEYS;

    /** The merchant payments: [0] of a dynamic QR code, [1] of a static QR code, [2] the payment request. */
    public static final String[] REQUEST_TYPES = {"dynamicQrPayment", "staticQrPayment", "merchantPaymentRequest"};

    /** The cardless withdrawal at an ATM: [0] the service; [1] the account, [2] the mobile, [3] the amount, [4] the remarks. */
    public static final String[] cardlessParams = {"cardlessAtmWithdrawal", "accountNumber", "mobile", "amount", "remarks"};

    /**
     * The account opening: [0] the service; the customer's [1]-[4] four names, [5] e-mail, [6] place of birth,
     * [7] ID type, [8] mobile, [9] ID number, [10] national number, [11] place of ID issue, [12] address,
     * [13] date of birth, [14] date of ID issue.
     */
    public static final String[] FORM_KEYS = {"openAccount", "firstName", "secondName", "thirdName", "lastName",
            "email", "placeOfBirth", "idType", "mobile", "idNumber", "nationalNumber", "idIssuePlace", "address",
            "dateOfBirth", "idIssueDate"};

    /**
     * The account opening's photos (OpenAccountForm2): [0] the service that sends them, [1] the application's reference
     * (the account opening's answer), [2]-[4] the three photos, [5] the service that cancels the application.
     */
    public static final String[] ACCOUNT_PHOTO_KEYS = {"openAccountPhotos", "applicationId", "photo1", "photo2", "photo3",
            "cancelOpenAccount"};

    /** [2] the account that a same-bank look-up is for, [5] the mobile number of a request. */
    public static final String[] PARAM_KEYS = {"", "", "accountOrCif", "", "", "mobile"};

    /** The extra that names a form's title and mode (R.string.ATM_Agent, R.string.Remittance, R.string.generate...). */
    public static final String TITLE_KEY = "title";

    /** The service field of a history request: [1] the service whose transactions are asked for. */
    public static final String[] serviceParams = REQUEST_KEYS;

    /** The statement of the last days (Ministatement): [1] the account, [2] the number of days, [3] the service. */
    public static final String[] statementKeys = {"", "accountNumber", "days", RequestKeys.REQUEST_TYPES[0]};
    /** The statement of a period as a PDF file (FullstateFragment): [1] the account, [3] to view it, [4] the first
     * and [5] the last day, [7] to download it. */
    public static final String[] statementFileKeys = {"", "accountNumber", "", "FIB_FULL_STMT_DOWNLOAD", "fromDate",
            "toDate", "", "FIB_DOWNLOAD_STATEMENT"};

    /** The bill payment (BillersForm): [0] the service, then the biller, the payment type, the biller's code, the
     * customer (meter) number, the amount, the beneficiary's name and the source account. */
    public static final String[] billerKeys = {"billPayment", "billerId", "paymentType", "billerCode", "customerNumber",
            "amount", "beneficiaryName", "accountNumber"};
    /** The biller's fields request: [0] the biller's category. */
    public static final String[] billerFieldKeys = {"billerCategory"};

    public static final String[] statusKeys = EXTRA_KEYS;
    public static final String[] otherExtraKeys = EXTRA_KEYS;
    public static final String[] extraKeysAlt = EXTRA_KEYS;
    public static final String[] transactionKeys = EXTRA_KEYS;
}
