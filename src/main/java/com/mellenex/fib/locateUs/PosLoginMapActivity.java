package com.mellenex.fib.locateUs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mellenex.fib.ui.R;

import unnamed.AppConstants;
import unnamed.AppUtils2;
import unnamed.StringUtils2;

/** The logged-in customer's map of one location: the header's title, the location's marker, the back button. */
public class PosLoginMapActivity extends FragmentActivity implements OnMapReadyCallback {
    public ImageView hdrBack;
    public TextView hdrTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postloginmaplay);
        ButterKnife.bind(this, getWindow().getDecorView());
        hdrTitle.setText(StringUtils2.clean(getIntent().getStringExtra(AppConstants.KEY_TITLE)));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            LatLng location = new LatLng(Double.parseDouble(StringUtils2.clean(getIntent().getStringExtra(AppConstants.KEY_LATITUDE))),
                    Double.parseDouble(StringUtils2.clean(getIntent().getStringExtra(AppConstants.KEY_LONGITUDE))));
            googleMap.addMarker(new MarkerOptions().position(location)
                    .title(StringUtils2.clean(getIntent().getStringExtra(AppConstants.KEY_LOCATION_TITLE)))
                    .snippet(StringUtils2.clean(getIntent().getStringExtra(AppConstants.KEY_LOCATION_SNIPPET)))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        } catch (Exception ex) {
            AppUtils2.logException(ex);
        }
    }

    public void onViewClicked(View view) {
        onBackPressed();
    }
}
