// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

/** The bank's services for transfers within the bank (own accounts, same bank, same-bank beneficiaries) and standing orders. */
final class Transfers {
    private Transfers() {
    }

    static void install(BankServer b) {
    }
}
