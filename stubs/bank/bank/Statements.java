// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

/** The bank's services for statements and histories (mini statement, statement by dates, service, cardless and bill histories). */
final class Statements {
    private Statements() {
    }

    static void install(BankServer b) {
    }
}
