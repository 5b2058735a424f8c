// Stand-in for Google Maps' SupportMapFragment (Play services maps are not served): a fragment
// with an empty view that owns one GoogleMap stand-in and hands it to getMapAsync callers once the
// fragment is created (at once when it already is). It draws no map tiles.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private boolean created;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
        for (OnMapReadyCallback callback : new ArrayList<>(pending)) callback.onMapReady(map);
        pending.clear();
        map.loaded();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) callback.onMapReady(map);
        else pending.add(callback);
    }
}
