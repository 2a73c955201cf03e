// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

/** The bank's services for settings (MPIN, fingerprint, account opening) and the pre-login services. */
final class Settings {
    private Settings() {
    }

    static void install(BankServer b) {
    }
}
