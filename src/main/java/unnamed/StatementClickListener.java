package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellenex.fib.postlogin.ft.trf.Ministatement;

import java.util.Collections;

/**
 * An account of the dashboard (a row of its list, a page of its header): keeps the account where the statement
 * screens read it (the list under "ServiceName", [0]) and opens its mini statement.
 */
public class StatementClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String accountNumber;

    public StatementClickListener(Activity activity, String accountNumber) {
        this.activity = activity;
        this.accountNumber = accountNumber;
    }

    @Override
    public void onClick(View view) {
        LabelLoader.saveList(Collections.singletonList(accountNumber), "ServiceName", activity);
        activity.startActivity(new Intent(activity, Ministatement.class));
    }
}
