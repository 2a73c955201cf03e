// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

/** The bank's services for card services, cardless cash and vouchers, QR payments and disputes. */
final class Cards {
    private Cards() {
    }

    static void install(BankServer b) {
    }
}
