/*
 * Shows a Google map next to a searchable list of locations. onCreate binds the views, reads
 * title, mode, filter and the locations JSON from the Intent, and parses the JSON with
 * BankLocation.readAll. It displays the result through showList and requests the map
 * asynchronously. onMapReady then calls placeMarkers, which adds either one marker from
 * coordinates in the Intent, or a marker at the position copied from GlobalClass plus a colored
 * marker for each listed location whose type the filter admits. showList stores the list it shows
 * as filteredLocations, which both placeMarkers and the row-tap handler read.
 */
package com.mellenex.fib.locateUs;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import unnamed.BankLocation;
import unnamed.LocationAdapter;
import unnamed.MapSearchWatcher;
import unnamed.RecyclerTouchListener;
import java.util.ArrayList;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class PreLoginMapActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs; a menu choice made before then throws inside
     * onOptionsItemSelected and is only logged.
     */
    public GoogleMap googleMap;
    @BindView(R.id.hdrBack)
    public ImageView hdrBack;
    @BindView(R.id.form_header)
    public TextView hdrTitle;
    @BindView(R.id.edtLocSearch)
    public EditText edtLocSearch;
    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;
    @BindView(R.id.locDetailsViewLay)
    public LinearLayout locDetailsViewLay;
    @BindView(R.id.listView)
    public TextView listView;
    /**
     * Seeded from StringDecryptor, then replaced in onCreate by the cleaned Intent extras;
     * placeMarkers compares mode and filter without regard to case.
     */
    @NonNull
    public String title = StringDecryptor.decrypt(-266503535672251L), mode = StringDecryptor.decrypt(-266507830639547L), filter = StringDecryptor.decrypt(-266494945737659L);
    /**
     * Everything readAll parsed in onCreate.
     */
    @Nullable
    public List< BankLocation > locations = null;
    /**
     * The list last passed to showList; markers and row taps both index into it.
     */
    @Nullable
    public List< BankLocation > filteredLocations = null;
    /**
     * Copied from GlobalClass in onCreate and used for the nearLoc marker; they stay 0 if setup
     * stops before that copy.
     */
    public double latitude = 0, longitude = 0;
    /**
     * Self-reference kept for the row-tap handler, which passes it to openLocation.
     */
    public PreLoginMapActivity activity;
    /**
     * headerFont ends as FONT_NAMES[5] and is applied to listView; searchFont is FONT_NAMES[0] and
     * is applied to the search box.
     */
    @Nullable
    public Typeface headerFont, searchFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setSecureWindow( this );
        super.onCreate( savedInstanceState );
        activity = this;
        setContentView( R.layout.mapslay );
        ButterKnife.bind( this, getWindow().getDecorView() );
        // An exception at any step is logged and skips the rest, so a late failure can leave the
        // list unset after the map has already been requested.
        try {
            headerFont = AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 1 ], this );
            // Replaces the value loaded on the line above.
            headerFont = AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 5 ], this );
            searchFont = AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 0 ], this );
            AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 6 ], this );
            GlobalClass appClass = (GlobalClass) getApplicationContext();
            title = StringUtils2.clean( AppUtils.getIntentExtraString( AppConstants.KEY_TITLE, this ) );
            hdrTitle.setText( title );
            edtLocSearch.setTypeface( searchFont );
            latitude = GlobalClass.latitude;
            longitude = GlobalClass.longitude;
            // If no fragment has id map, getMapAsync throws on null and everything after it,
            // including the list, is skipped; the map itself arrives later through onMapReady.
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById( R.id.map );
            supportMapFragment.getMapAsync( this );
            mode = StringUtils2.clean( AppUtils.getIntentExtraString( AppConstants.KEY_MODE, this ) );
            // Read before readAll because readAll takes the filter along with the raw JSON.
            filter = StringUtils2.clean( AppUtils.getIntentExtraString( StringDecryptor.decrypt(-266499240704955L), this ) );
            Activity act = GlobalClass.currentActivity;
            // Unlike the other extras, the locations text goes to readAll without passing through
            // StringUtils2.clean.
            locations = BankLocation.readAll( AppUtils.getIntentExtraString( AppConstants.KEY_LOCATIONS, this ), filter );
            showList( locations );
            listView.setTypeface( headerFont );
            // Attached last, so the watcher exists only when every earlier step succeeded.
            edtLocSearch.addTextChangedListener( new MapSearchWatcher( this ) );
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    /**
     * Both the back icon and the details layout lead to goBack; ids other than these two do
     * nothing.
     */
    @OnClick({R.id.hdrBack, R.id.locDetailsViewLay})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.hdrBack:
                    goBack();
                    break;
                case R.id.locDetailsViewLay:
                    goBack();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.map, menu );
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Each of the two items only switches a feature on; no item here switches hybrid or traffic
     * back off.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            switch (id) {
                case R.id.menu_sethybrid:
                    googleMap.setMapType( GoogleMap.MAP_TYPE_HYBRID );
                    break;
                case R.id.menu_showtraffic:
                    googleMap.setTrafficEnabled( true );
                    break;
            }
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
        // Returns true for every item, including ones with no case, so each selection is reported
        // as handled.
        return true;
    }

    /**
     * Stores the map for the menu handlers and places markers once; a null map is stored but
     * nothing is drawn.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if( googleMap != null ) {
            try {
                placeMarkers( googleMap );
            } catch (Exception ex) {
                AppUtils2.logException( ex );
            }
        }
    }

    /**
     * First checks mode. In the single-location mode it builds one azure marker from latitude,
     * longitude, title and snippet strings in the Intent. Otherwise it draws only when filter
     * matches one of LOCATION_FILTERS[0] to [8]: first a blue nearLoc marker at this.latitude and
     * this.longitude, then markers for the rows in filteredLocations. A filter outside those nine
     * draws nothing.
     */
    public void placeMarkers(GoogleMap googleMap) {
        try {
            if( mode.equalsIgnoreCase( StringDecryptor.decrypt(-266602319920059L) ) ) {
                // parseDouble throws on a missing or non-numeric extra; the outer catch then logs
                // it and no marker is added.
                Double latitude = Double.parseDouble( StringUtils2.clean( getIntent().getStringExtra( AppConstants.KEY_LATITUDE ) ) );
                Double longitude = Double.parseDouble( StringUtils2.clean( getIntent().getStringExtra( AppConstants.KEY_LONGITUDE ) ) );
                String city = StringUtils2.clean( getIntent().getStringExtra( AppConstants.KEY_LOCATION_TITLE ) );
                String locationName = StringUtils2.clean( getIntent().getStringExtra( AppConstants.KEY_LOCATION_SNIPPET ) );
                LatLng laln = new LatLng( latitude, longitude );
                googleMap.addMarker( new MarkerOptions().position( laln ).title( city ).snippet( locationName ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_AZURE ) ) );
                // The camera jumps to zoom 15 on the marker, then animates to 17 over 2000 ms with
                // no completion callback.
                googleMap.moveCamera( CameraUpdateFactory.newLatLngZoom( laln, 15 ) );
                googleMap.animateCamera( CameraUpdateFactory.zoomTo( 17 ), 2000, null );
            } else if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 0 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 1 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 2 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 3 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 4 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 5 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 6 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 7 ] ) ||
                    filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 8 ] ) ) {
                // Uses the fields copied from GlobalClass, not the locals of the same names
                // declared inside the branches.
                LatLng laln = new LatLng( this.latitude, this.longitude );
                googleMap.addMarker( new MarkerOptions().position( laln ).title( getResources().getString( R.string.nearLoc ) ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_BLUE ) ) );
                // filteredLocations must be non-null here; a null list, or a coordinate that will
                // not parse, ends the loop through the outer catch and leaves the markers already
                // added on the map.
                for( int i = 0; i < filteredLocations.size(); i++ ) {
                    Double latitude = Double.parseDouble( filteredLocations.get( i ).latitude );
                    Double longitude = Double.parseDouble( filteredLocations.get( i ).longitude );
                    String locType = filteredLocations.get( i ).type;
                    String branchName = filteredLocations.get( i ).name;
                    String branchAddress = filteredLocations.get( i ).address;
                    LatLng latlng = new LatLng( latitude, longitude );
                    // Colors follow type: LOCATION_TYPES[0] red, [1] green, [2] yellow. Filters 3,
                    // 4 and 5 each admit two types (0 and 1, 0 and 2, 1 and 2), filters 6, 7 and 8
                    // admit one each (0, 1, 2), and filters 0 to 2 admit all three; a row of any
                    // other type gets no marker.
                    if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 3 ] ) ) {
                        if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 0 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_RED ) ) );
                        } else if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 1 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_GREEN ) ) );
                        }
                    } else if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 4 ] ) ) {
                        if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 0 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_RED ) ) );
                        } else if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 2 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_YELLOW ) ) );
                        }
                    } else if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 5 ] ) ) {
                        if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 1 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_GREEN ) ) );
                        } else if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 2 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_YELLOW ) ) );
                        }
                    } else if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 6 ] ) && locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 0 ] ) ) {
                        googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_RED ) ) );
                    } else if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 7 ] ) && locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 1 ] ) ) {
                        googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_GREEN ) ) );
                    } else if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 8 ] ) && locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 2 ] ) ) {
                        googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_YELLOW ) ) );
                    } else if( filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 0 ] ) ||
                            filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 1 ] ) ||
                            filter.equalsIgnoreCase( AppConstants.LOCATION_FILTERS[ 2 ] ) ) {
                        if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 0 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_RED ) ) );
                        } else if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 1 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_GREEN ) ) );
                        } else if( locType.equalsIgnoreCase( AppConstants.LOCATION_TYPES[ 2 ] ) ) {
                            googleMap.addMarker( new MarkerOptions().position( latlng ).title( branchName ).snippet( branchAddress ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_YELLOW ) ) );
                        }
                    }
                    // This runs for every row, whether or not it got a marker, so the camera ends
                    // centered on the last row in the list at zoom 6, then animates to 5 over 2000
                    // ms.
                    googleMap.moveCamera( CameraUpdateFactory.newLatLngZoom( latlng, 6 ) );
                    googleMap.animateCamera( CameraUpdateFactory.zoomTo( 5 ), 2000, null );
                }
            }
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    /**
     * Stores the list as filteredLocations and, when it is non-empty, installs a new
     * LocationAdapter built with the current mode. An empty list swaps an existing adapter for one
     * over that empty list, which clears the rows shown. If no adapter was ever set, an empty list
     * leaves the RecyclerView untouched. A null list is stored and then throws at size(); the
     * error is only logged.
     */
    public void showList(List< BankLocation > filteredLocations) {
        try {
            this.filteredLocations = filteredLocations;
            if( filteredLocations.size() != 0 ) {
                LinearLayoutManager locLayoutManager = new LinearLayoutManager( this );
                comRecyList.setLayoutManager( locLayoutManager );
                comRecyList.setNestedScrollingEnabled( false );
                LocationAdapter recyAdapter = new LocationAdapter( this.filteredLocations, mode, this );
                boolean firstList = comRecyList.getAdapter() == null; // one touch listener serves every listing
                comRecyList.setAdapter( recyAdapter );
                // Installed only while no adapter exists yet, so later listings reuse this handler
                // instead of adding one more per listing.
                if( firstList ) comRecyList.addOnItemTouchListener( new RecyclerTouchListener( this, new RecyclerTouchListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        // The list is hidden before openLocation runs, and nothing in this class
                        // makes it visible again.
                        comRecyList.setVisibility( View.GONE );

                        String displayMode = AppConstants.DISPLAY_MODES[ 0 ];
                        // pos indexes the field filteredLocations, which is read at tap time along
                        // with title, mode and filter, so it follows whichever list showList last
                        // received.
                        AppUtils.openLocation( pos,
                                PreLoginMapActivity.this.filteredLocations,
                                title,
                                mode,
                                filter,
                                AppConstants.DEFAULT_FLAGS[ 0 ], activity );
                    }
                } ) );
            } else if( comRecyList.getAdapter() != null ) {
                comRecyList.setAdapter( new LocationAdapter( this.filteredLocations, mode, this ) );
            }
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    /**
     * Calls the superclass's onBackPressed directly, because this class's own override calls
     * goBack and would loop back here.
     */
    public void goBack() {
        try {
            super.onBackPressed();
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    /**
     * Routes the system back action through goBack so its exception logging applies.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }
}
