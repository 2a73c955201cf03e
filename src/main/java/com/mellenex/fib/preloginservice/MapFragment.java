/*
 * Shows bank locations both as markers on a Google map and as a tappable RecyclerView list.
 * onCreateView binds the views through ButterKnife and loads fonts. It reads title, mode and
 * country code from the host activity's intent extras and the centre point from GlobalClass, then
 * asks the child SupportMapFragment for its map. onMapReady stores the map and calls showMarkers.
 * showMarkers draws either one marker built from intent extras or, for the supported country
 * codes, a centre marker plus one coloured marker per stored location. showLocations stores the
 * list that showMarkers iterates and fills the RecyclerView. A tap on a row hands the position,
 * the list and the current title, mode and country code to AppUtils.openLocation.
 */
package com.mellenex.fib.preloginservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.ui.R;

import java.util.List;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import java.util.ArrayList;
import unnamed.LocationAdapter;
import unnamed.BankLocation;
import unnamed.RecyclerTouchListener;
import unnamed.SearchTextWatcher;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class MapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Assigned in onMapReady; onOptionsItemSelected uses it, and a menu tap before then throws a
     * NullPointerException that is caught and logged.
     */
    public GoogleMap map;
    @BindView(R.id.edtLocSearch)
    public EditText edtLocSearch;
    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;
    @BindView(R.id.locDetailsViewLay)
    public LinearLayout locDetailsViewLay;
    /**
     * Binding returned by ButterKnife.bind in onCreateView.
     */
    @Nullable
    public Unbinder unbinder;
    @Nullable
    public Typeface regularTypeface, boldTypeface;
    @BindView(R.id.listView)
    public TextView listView;
    /**
     * Start with decrypted defaults from the constructor; onCreateView replaces them with
     * sanitized intent extras.
     */
    @NonNull
    public String title, mode;
    @NonNull
    public String countryCode;
    @Nullable
    public List<BankLocation> filteredLocations;
    @Nullable
    public List<BankLocation> locations;
    /**
     * Copied from GlobalClass's static fields in onCreateView and used as the position of the
     * centre marker.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;


    /**
     * Fragments are recreated through a public no-argument constructor, so the defaults are set
     * here rather than passed in.
     */
    public MapFragment() {
        title = StringDecryptor.decrypt(-160877404961723L);
        mode = StringDecryptor.decrypt(-160898879798203L);
        countryCode = StringDecryptor.decrypt(-160903174765499L);
        filteredLocations = null;
        locations = null;
        latitude = 0.0;
        longitude = 0.0;
    }

    public void showLocations(final List<BankLocation> locationsList) {
        try {
            // The list is stored even when empty, so showMarkers then draws only the centre
            // marker.
            locations = locationsList;

            // An empty list leaves the RecyclerView's previous layout manager, adapter and touch
            // listeners in place.
            if (locationsList.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                comRecyList.setLayoutManager(linearLayoutManager);
                comRecyList.setNestedScrollingEnabled(false);

                LocationAdapter locationAdapter = new LocationAdapter(locations, this.mode, getActivity());
                comRecyList.setAdapter(locationAdapter);
                // addOnItemTouchListener adds rather than replaces, so every non-empty call
                // registers one more listener on the same RecyclerView.
                comRecyList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new RecyclerTouchListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(final View view, final int position) {
                        comRecyList.setVisibility(View.GONE);

                        // These fields are read when the row is tapped, not when the listener is
                        // registered, so the tap sees the values current at that moment.
                        final List<BankLocation> list = locations;
                        final String localTitle = title;
                        final String localMode = mode;
                        final String localCountryCode = countryCode;
                        final FragmentActivity activity = getActivity();

                        // The position indexes into the stored list; MAP_KEYS[0] is passed through
                        // unchanged.
                        AppUtils.openLocation(position, list, localTitle, localMode, localCountryCode, AppConstants.MAP_KEYS[0], activity);
                    }
                }));
            }

        } catch (Exception ex) {

            // Exceptions such as a null list are logged, and the list view keeps its previous
            // state.
            AppUtils2.logException(ex);
        }
    }

    public void showMarkers(@NonNull final GoogleMap map) {
        try {
            // Pinch zoom and the on-screen zoom buttons are both enabled before any marker is
            // drawn.
            map.getUiSettings().setZoomGesturesEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(true);

            // In this mode a single azure marker is built from intent extras instead of the stored
            // locations.
            if (this.mode.equalsIgnoreCase(StringDecryptor.decrypt(-160993369078715L))) {
                // parseDouble throws NumberFormatException on non-numeric text; the outer catch
                // logs it and no marker is added.
                LatLng location = new LatLng(Double.parseDouble( // Sanitize incoming markerLat and markerLng
                        StringUtils2.sanitize((
                                this.getActivity().getIntent().getStringExtra(AppConstants.MARKER_LAT_KEY)))),
                        Double.parseDouble(StringUtils2.sanitize(
                                this.getActivity().getIntent().getStringExtra(AppConstants.MARKER_LNG_KEY)))
                );
                map.addMarker(new MarkerOptions().position(location).title(
                        StringUtils2.sanitize((
                                this.getActivity().getIntent().getStringExtra(AppConstants.MARKER_TITLE_KEY)))).snippet(
                        StringUtils2.sanitize((
                                this.getActivity().getIntent().getStringExtra(AppConstants.MARKER_SNIPPET_KEY)))
                ).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));

                // The camera jumps to zoom 15 on the marker and then animates to zoom 17 over 2000
                // ms.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                map.animateCamera(CameraUpdateFactory.zoomTo(17), 2000, null);
            } else if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[0]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[1]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[2]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[3]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[4]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[5]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[6]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[7]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[8]) ||
                    this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[9])) {
                // Only the ten codes COUNTRY_CODES[0] to [9] reach this branch; any other code
                // draws no markers. This branch needs showLocations to have stored a list first.
                // If locations is null, the loop throws after the centre marker is added and the
                // exception is logged.
                LatLng center = new LatLng(this.latitude, this.longitude);
                map.addMarker(new MarkerOptions().position(center).title(getResources().getString(R.string.nearLoc)).icon(
                        BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)
                ));
                // A location whose coordinates fail to parse aborts the loop, so later locations
                // get no marker.
                for (int k = 0; k < locations.size(); k++) {
                    LatLng location = new LatLng(Double.parseDouble(
                            locations.get(k).latitude),
                            Double.parseDouble(locations.get(k).longitude)
                    );

                    final String category = locations.get(k).type;
                    final String locTitle = locations.get(k).name;
                    final String snippet = locations.get(k).address;
                    // Colour follows the category: group 0 is red, group 1 green and group 2
                    // yellow. Each country code allows only some groups: code 3 takes groups 0 and
                    // 1, code 4 groups 0 and 2, code 5 groups 1 and 2, and codes 6, 7 and 8 one
                    // group each. Codes 0 to 2 take all three, while code 9 matches no inner
                    // branch and draws only the centre marker. For example, code 4 with a group 1
                    // location adds no marker, yet the camera still moves to it.
                    if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[3])) {
                        if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[0])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                            ));
                        } else if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[1])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                            ));
                        }
                    } else if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[4])) {
                        if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[0])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                            ));
                        } else if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[2])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)
                            ));
                        }
                    } else if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[5])) {
                        if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[1])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                            ));
                        } else if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[2])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)
                            ));
                        }
                    } else if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[6])
                            && category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[0])) {
                        map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                        ));
                    } else if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[7])
                            && category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[1])) {
                        map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                        ));
                    } else if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[8])
                            && category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[2])) {
                        map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)
                        ));
                    } else if (this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[0]) ||
                            this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[1]) ||
                            this.countryCode.equalsIgnoreCase(AppConstants.COUNTRY_CODES[2])) {
                        if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[0])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
                            ));
                        } else if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[1])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                            ));
                        } else if (category.equalsIgnoreCase(AppConstants.COUNTRY_GROUPS[2])) {
                            map.addMarker(new MarkerOptions().position(location).title(locTitle).snippet(snippet).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)
                            ));
                        }
                    }
                    // The camera is moved for every location, so it ends on the last one in the
                    // list, animating from zoom 6 to zoom 5 over 2000 ms.
                    CameraUpdate center1 = CameraUpdateFactory.newLatLngZoom(location, 6);
                    map.moveCamera(center1);
                    map.animateCamera(CameraUpdateFactory.zoomTo(5), 2000, null);
                }
            }
        } catch (Exception ex) {

            // Errors are logged, and markers already added stay on the map.
            AppUtils2.logException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState
    ) {
        // The view is inflated with attachToRoot false because the framework attaches the returned
        // view itself.
        final View rootView = inflater.inflate(R.layout.mapsfraglay, container, false);
        // Binding assigns the @BindView fields through MapFragment_ViewBinding, so it must run
        // before edtLocSearch or listView is used below.
        this.unbinder = ButterKnife.bind(this, rootView);

        try {
            final Activity appContext = getActivity();
            AppUtils2.loadTypeface(AppConstants.FONT_FILES[1], appContext);
            this.regularTypeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[2], appContext);
            this.boldTypeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[7], appContext);
            final Typeface mediumTypeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[6], appContext);
            final GlobalClass global = (GlobalClass) getActivity().getApplicationContext();
            // The title extra is sanitized before it is stored; openLocation later receives it
            // from the list tap.
            title = StringUtils2.sanitize(
                    AppUtils.getIntentExtraString(AppConstants.TITLE_KEY, appContext)
            );
            this.edtLocSearch.setTypeface(this.regularTypeface);
            latitude = GlobalClass.latitude;
            longitude = GlobalClass.longitude;
            mode = StringUtils2.sanitize(
                    AppUtils.getIntentExtraString(AppConstants.MODE_KEY, appContext));
            // The country code is read under a decrypted key and selects the marker branch in
            // showMarkers.
            countryCode = StringUtils2.sanitize((
                    AppUtils.getIntentExtraString(StringDecryptor.decrypt(-160890289863611L), appContext)));
            final Activity gActivity = GlobalClass.currentActivity;
            this.locations = new ArrayList<>();
            // locations ends up null here, so showLocations must run before showMarkers' country
            // branch can iterate it.
            this.locations = null;
            this.listView.setTypeface(this.boldTypeface);
            // Text typed into the search field is passed to a SearchTextWatcher that holds this
            // fragment.
            this.edtLocSearch.addTextChangedListener(new SearchTextWatcher(MapFragment.this));
            final FragmentManager childManager = getChildFragmentManager();
            // The map lives in a child fragment with id map. If that fragment is missing or not a
            // SupportMapFragment, the failure is caught and logged and no map callback is
            // requested.
            final Fragment rawMapFragment = childManager.findFragmentById(R.id.map);
            final SupportMapFragment smp = (SupportMapFragment) rawMapFragment;
            // getMapAsync calls onMapReady once the map is ready.
            smp.getMapAsync(this);
        } catch (final Exception ex) {

            AppUtils2.logException(ex);
        }
        return rootView;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The field is assigned before the null check, so a null map is stored but never drawn on.
        this.map = googleMap;

        if (map != null) {
            try {
                this.showMarkers(map);
            } catch (final Exception ex) {

                AppUtils2.logException(ex);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        try {
            // Only the hybrid map type and traffic items change the map. The method returns true
            // for every item, consuming all menu selections.
            switch (item.getItemId()) {
                case R.id.menu_sethybrid:
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case R.id.menu_showtraffic:
                    map.setTrafficEnabled(true);
                    break;
            }
        } catch (final Exception ex) {
            AppUtils2.logException(ex);
        }
        return true;
    }

    /**
     * The binding class routes clicks on locDetailsViewLay here; the matching case only breaks, so
     * a click has no visible effect.
     */
    @OnClick({R.id.locDetailsViewLay})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.locDetailsViewLay:
                    break;
            }
        } catch (final Exception ex) {
            AppUtils2.logException(ex);
        }
    }
}
