/*
 * Holds the views of a barcode search screen: the scan button, the scanner view and the search
 * field, plus a nullable fragment variable left to the abstract setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchFragment;

public abstract class BarcodeSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView scanButton;

    public BarcodeSearchFragment fragment;

    @NonNull
    public final CompoundBarcodeView barcodeView;

    @NonNull
    public final BaseEditTextRegular searchField;

    public BarcodeSearchBinding(Object obj, View view, AppCompatImageView scanButton, CompoundBarcodeView barcodeView, BaseEditTextRegular searchField) {
        // Zero observable local fields, so this binding tracks no observable values itself.
        super(obj, view, 0);
        this.scanButton = scanButton;
        this.barcodeView = barcodeView;
        this.searchField = searchField;
    }

    public abstract void setFragment(@Nullable BarcodeSearchFragment barcodeSearchFragment);
}
