package unnamed;

import com.mellenex.fib.ui.R;

/** The icons of the menus' entries, in the order of their string arrays (the original art is lost): each entry has the icon of the screen that it opens. */
public class IconIds {
    public static final int[] iconResIds = {R.drawable.between_my_accounts_, R.drawable.to_same_bank_w,
            R.drawable.to_another_bank_w, R.drawable.standingorder_, R.drawable.wallet_w, R.drawable.fund_transfer_white};
    public static final int[] menuIcons = {R.drawable.changepasscode_w, R.drawable.language_w,
            R.drawable.fingerprint_w, R.drawable.history_w, R.drawable.settings_w};
    public static final int[] moreIcons = {R.drawable.statement, R.drawable.raise_dispute_w, R.drawable.qrcode_w,
            R.drawable.history_w, R.drawable.setting_w};
    public static final int[] beneficiaryIcons = {R.drawable.to_same_bank_w, R.drawable.othercards_w, R.drawable.billpay_white};
    public static final int[] cardlessIcons = {R.drawable.generate_vochure_w, R.drawable.otp_w, R.drawable.withdraw_by_atm_w};
    public static final int[] FAWRY_ICONS = {R.drawable.fawry_cash_w, R.drawable.generate_vochure_w};
    public static final int[] STANDING_ORDER_ICONS = {R.drawable.createso_w, R.drawable.deleteso_w};
}
