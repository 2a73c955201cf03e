package unnamed;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.preloginservice.RateUs;
import com.mellenex.fib.preloginservice.RatingForm;
import com.mellenex.fib.ui.R;

/** Rate Us' "app rating": opens the rating form titled App Rating. */
public class RateUsAppRatingListener implements View.OnClickListener {

    public final RateUs screen;

    public RateUsAppRatingListener(RateUs screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.ratingType = StringDecryptor.decrypt(-163166622530491L);
        Intent intent = new Intent(screen, RatingForm.class);
        intent.putExtra(StringDecryptor.decrypt(-162917514427323L), screen.getString(R.string.App_Rating));
        screen.startActivity(intent);
    }
}
