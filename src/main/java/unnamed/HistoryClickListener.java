/*
 * On click, sets the history screen's requestType to a fixed string from StringDecryptor and then
 * calls fetchHistory. The type is set first, so the fetch runs with that type.
 */
package unnamed;

import android.view.View;

import com.mellenex.fib.ui.CardlessHistory;

public class HistoryClickListener implements View.OnClickListener {
    public final CardlessHistory history;

    public HistoryClickListener(CardlessHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        history.requestType = StringDecryptor.decrypt(-13096170240955L);
        history.fetchHistory();
    }
}
