/*
 * Binding with no view fields that carries two nullable variables, a city and a selection listener
 * kept in the field named region, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.address.City;

import selection.CitySelectionListener;

public abstract class CitySelectionBinding extends ViewDataBinding {

    public City city;

    public CitySelectionListener region;

    public CitySelectionBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setCity(@Nullable City city);

    public abstract void setRegion(@Nullable CitySelectionListener citySelectionListener);
}
