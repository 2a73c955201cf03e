package unnamed;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

/** Publishes the device id that DefaultBaseActivity observes. */
public class StateHub {

    public static final MutableLiveData<String> stateLiveData = new MutableLiveData<>();
    public static final Tracker stateTracker = new Tracker();

    public static class Tracker {
        public ConnectionState state;

        public void attach(Activity activity, ConnectionState state) {
            this.state = state;
            stateLiveData.setValue(AppUtils.getDeviceId(activity));
        }
    }
}
