// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

/** The bank's services for the wallet (GMPP, mobile money). */
final class Wallet {
    private Wallet() {
    }

    static void install(BankServer b) {
    }
}
