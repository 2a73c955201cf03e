/*
 * Shows a searchable list of locations passed in through the launching Intent. onCreate binds the
 * views and reads the mode and the locations JSON from the Intent extras. If the loadOnStart flag
 * is set, it then calls loadLocations, which parses the JSON into BankLocation rows and hands them
 * to showList. showList puts a LocationAdapter on the RecyclerView and, for the first listing
 * only, a tap handler that opens PosLoginMapActivity with the tapped row's name, coordinates and
 * address. Text changes in the search box go to a LocationSearchWatcher built on this activity.
 */
package com.mellenex.fib.locateUs;

import android.graphics.Typeface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ItemList;
import unnamed.JsonParser;
import unnamed.BankLocation;
import unnamed.LocationAdapter;
import unnamed.LocationSearchWatcher;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class PreLoginLocationDetailsActivityNew extends AppCompatActivity {
    /**
     * locationsJson holds the raw list text from the Intent, mode is passed to every
     * LocationAdapter, and filter is the last value given to loadLocations; onCreate replaces the
     * constructor's values of locationsJson and mode.
     */
    @NonNull
    public String locationsJson, mode, filter;
    /**
     * locations holds the rows kept by the latest loadLocations; currentList is whatever list
     * showList last received.
     */
    @Nullable
    public List<BankLocation> locations, filteredLocations, currentList;
    @Nullable
    public Typeface typeface;
    /**
     * Taken from AppConstants.DEFAULT_FLAGS[0] in the constructor; when false, onCreate parses
     * nothing and the list stays empty until loadLocations or showList is called from elsewhere.
     */
    public boolean loadOnStart;
    @BindView(R.id.hdrBack)
    public ImageView hdrBack;
    @BindView(R.id.edtLocSearch)
    public EditText edtLocSearch;
    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;

    public PreLoginLocationDetailsActivityNew() {
        StringDecryptor.decrypt(-266439111162811L);
        StringDecryptor.decrypt(-266426226260923L);
        locationsJson = StringDecryptor.decrypt(-266430521228219L);
        mode = StringDecryptor.decrypt(-266451996064699L);
        StringDecryptor.decrypt(-266456291031995L);
        StringDecryptor.decrypt(-266443406130107L);
        filter = StringDecryptor.decrypt(-266447701097403L);
        locations = null;
        filteredLocations = null;
        currentList = null;
        loadOnStart = AppConstants.DEFAULT_FLAGS[ 0 ];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setSecureWindow( this );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.locationdetailslay );
        // Binding against the decor view fills hdrBack, edtLocSearch and comRecyList through
        // PreLoginLocationDetailsActivityNew_ViewBinding, so it must come after setContentView has
        // inflated the layout.
        ButterKnife.bind( this, getWindow().getDecorView() );
        // Any exception during setup, including a failed cast of the application context, is
        // logged and skips the remaining steps, leaving the activity open with whatever was
        // already set.
        try {
            GlobalClass appClass = (GlobalClass) getApplicationContext();
            typeface = AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 1 ], this );
            // This replaces the value loaded just before, so the search box gets FONT_NAMES[5].
            typeface = AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 5 ], this );
            AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 0 ], this );
            AppUtils2.getTypeface( AppConstants.FONT_NAMES[ 6 ], this );
            String title = StringUtils2.clean( AppUtils.getIntentExtraString( AppConstants.KEY_TITLE, this ) );
            // Drops the last character of a non-empty title; the length check keeps substring from
            // being given an end of -1 on an empty string.
            if( title.length() > 0 ) title = title.substring( 0, title.length() - 1 );
            edtLocSearch.setTypeface( typeface );
            mode = StringUtils2.clean( AppUtils.getIntentExtraString( AppConstants.KEY_MODE, this ) );
            // This local filter, not the field, is what reaches loadLocations below, which then
            // copies it into the field.
            String filter = StringUtils2.clean( AppUtils.getIntentExtraString( StringDecryptor.decrypt(-266537895410619L), this ) );
            locationsJson = StringUtils2.clean( AppUtils.getIntentExtraString( AppConstants.KEY_LOCATIONS, this ) );
            // Loading comes after locationsJson and mode are read, because loadLocations parses
            // the first and showList passes the second to the adapter.
            if( loadOnStart ) {
                loadLocations( filter );
            }
            // Attached last, so the watcher exists only if every step above succeeded.
            edtLocSearch.addTextChangedListener( new LocationSearchWatcher( this ) );
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    /**
     * Parses locationsJson as a list and builds one BankLocation per element by re-parsing its
     * string form as RequestParams and calling fromJson with the filter. Only rows whose type is
     * non-null are kept. If parsing stops partway, the rows built so far are still stored and
     * shown, and text that does not parse as a list yields an empty list.
     */
    public final void loadLocations(String filter) {
        try {
            this.filter = filter;
            // Reset before parsing, then replaced by the kept rows once the loop finishes or stops
            // on an error.
            locations = new ArrayList<>();
            JsonParser jsonParser = new JsonParser();
            String m_ObjLocation = locationsJson;
            String locationFilter = this.filter;
            ArrayList< BankLocation > filteredItems = new ArrayList<BankLocation>();
            ItemList m_LstOfLocations = null;
            // This inner catch keeps a parse error from skipping the assignment and the showList
            // call below.
            try {
                m_LstOfLocations = (ItemList) jsonParser.parse( m_ObjLocation );
                for( int i = 0; i < m_LstOfLocations.size(); i++ ) {
                    BankLocation branchLocMgmt = new BankLocation();
                    branchLocMgmt.fromJson( (RequestParams) jsonParser.parse( m_LstOfLocations.get( i ).toString() ), locationFilter );
                    // type serves as the keep test: a row still lacking a type after fromJson with
                    // this filter is left out.
                    if( branchLocMgmt.type != null ) {
                        filteredItems.add( branchLocMgmt );
                    }
                }
            } catch (Exception ex) {
                AppUtils2.logException( ex );
            }
            locations = filteredItems;
            showList( filteredItems );
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    /**
     * Stores the list as currentList and, for a non-empty list, builds a fresh LocationAdapter
     * with the current mode. An empty list returns without touching the RecyclerView, so rows from
     * an earlier listing stay on screen. A null list throws at size() and is only logged.
     */
    public void showList(List< BankLocation > locations) {
        try {
            this.currentList = locations;
            if( currentList.size() != 0 ) {
                LinearLayoutManager locLayoutManager = new LinearLayoutManager( this );
                comRecyList.setLayoutManager( locLayoutManager );
                comRecyList.setNestedScrollingEnabled( false );
                LocationAdapter recyAdapter = new LocationAdapter( currentList, mode, this );
                boolean firstList = comRecyList.getAdapter() == null; // one touch listener serves every listing
                comRecyList.setAdapter( recyAdapter );
                // Adding the handler only while no adapter was set yet stops each later listing
                // from stacking another handler, which would start the map screen once per listing
                // on a single tap.
                if( firstList ) comRecyList.addOnItemTouchListener( new RecyclerTouchListener( this, new RecyclerTouchListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        // pos is resolved against the adapter installed at tap time, not a list
                        // captured when this handler was made, so taps after a new listing open
                        // the row the user sees.
                        BankLocation place = ( (LocationAdapter) comRecyList.getAdapter() ).locations.get( pos ); // the rows shown
                        Intent intent = new Intent( PreLoginLocationDetailsActivityNew.this, PosLoginMapActivity.class );
                        intent.putExtra( AppConstants.KEY_TITLE, place.name );
                        intent.putExtra( AppConstants.KEY_LATITUDE, place.latitude );
                        intent.putExtra( AppConstants.KEY_LONGITUDE, place.longitude );
                        intent.putExtra( AppConstants.KEY_LOCATION_TITLE, place.name );
                        intent.putExtra( AppConstants.KEY_LOCATION_SNIPPET, place.address );
                        startActivity( intent );
                    }
                } ) );
            }
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    /**
     * Bound by the view binding to the view with id back; any other id falls to the default branch
     * and does nothing.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            AppUtils2.logException( ex );
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
