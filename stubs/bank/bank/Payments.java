// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

/** The bank's services for transfers to other banks' cards, card beneficiaries, bill payment and biller beneficiaries. */
final class Payments {
    private Payments() {
    }

    static void install(BankServer b) {
    }
}
