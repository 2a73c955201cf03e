package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mellenex.fib.ui.LoginActivity;
import com.mellenex.fib.ui.R;

/** A message with one button; after a logout or an ended session the button returns to the login screen. */
public class MessageDialog extends Dialog {

    public final Activity activity;
    public final String tag;

    public MessageDialog(Activity activity, String message, String title, String buttonText, String tag) {
        this(activity, title, message, buttonText, Typeface.DEFAULT, tag);
    }

    public MessageDialog(Activity activity, String message, String buttonText, Typeface typeface, String tag) {
        this(activity, activity.getResources().getString(R.string.app_name), message, buttonText, typeface, tag);
    }

    private MessageDialog(Activity activity, String title, String message, String buttonText, Typeface typeface, String tag) {
        super(activity);
        this.activity = activity;
        this.tag = tag;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.onebtndialoglay);
        setCanceledOnTouchOutside(false);
        TextView titleView = findViewById(R.id.title);
        TextView messageView = findViewById(R.id.message);
        Button button = findViewById(R.id.okBtn);
        titleView.setText(title);
        messageView.setText(message);
        button.setText(buttonText);
        titleView.setTypeface(typeface);
        messageView.setTypeface(typeface);
        button.setTypeface(typeface);
        button.setOnClickListener(v -> {
            dismiss();
            if (AppUtils.logoutDialogTag.equals(tag)) {
                returnToLogin(activity);
            }
        });
    }

    public static void returnToLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
