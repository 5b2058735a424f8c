/*
 * Shows a full-screen photo gallery. The caller passes a string list under "photo.list" and a
 * start index under "photo.position". onCreate inflates the layout and then calls init. init
 * builds an ImageAdapter over the strings, attaches it to the photoPager ViewPager2, moves to the
 * start page and links the CircleIndicator3 dots to the pager. Views are found through a
 * per-activity cache keyed by id.
 */
package com.belrator.android.ui.productdetail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.product.adapter.ImageAdapter;

import java.util.LinkedHashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

import ro.belrator.global.R;

import java.util.Collections;

public final class PhotoViewActivity extends AppCompatActivity {
    public ImageAdapter adapter;
    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public final void init() {
        List photoList = getIntent()
                .getStringArrayListExtra("photo.list");
        // A missing "photo.list" extra falls back to an empty list, so the adapter is not handed the null
        // extra.
        if (photoList == null) photoList = Collections.emptyList();
        adapter = new ImageAdapter(photoList);
        ViewPager2 viewPager = (ViewPager2) _$_findCachedViewById(R.id.photoPager);
        ImageAdapter imageAdapter = adapter;

        viewPager.setAdapter(imageAdapter);
        // setCurrentItem runs after setAdapter because ViewPager2 ignores the call while it has no
        // items, and it clamps the index: with 5 photos, position 9 opens page 4. Without the
        // extra, the first photo opens.
        int defIndex = getIntent().getIntExtra("photo.position", 0);
        ((ViewPager2) _$_findCachedViewById(R.id.photoPager)).setCurrentItem(defIndex);
        ((CircleIndicator3) _$_findCachedViewById(R.id.photoIndicator))
                .setViewPager((ViewPager2) _$_findCachedViewById(R.id.photoPager));
    }

    public final void onClickClose(View v) {
        onBackPressed();
        // Called after onBackPressed, this replaces the closing animation with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_view);
        init();
    }

    // Looks a view up once and keeps it in the cache by its id.
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = _$_findViewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A view that is not found is not cached, so a later call tries findViewById again.
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
