/*
 * Abstract binding for one form input row that holds an edit text, a clear icon and a second icon
 * view, plus a field named viewModel typed as AddressSheetFragment, which is set through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditTextRegular;

import app.addaddress.AddressSheetFragment;

public abstract class FormEditTextBinding extends ViewDataBinding {
    public AddressSheetFragment viewModel;
    public final BaseEditTextRegular inputEditText;
    public final ImageView clearImageView;
    public final AppCompatImageView iconImageView;

    /**
     * Views are stored in argument order. The 0 local field count means no observable fields are
     * watched.
     */
    public FormEditTextBinding(Object obj, View view, BaseEditTextRegular baseEditTextRegular, ImageView imageView, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.inputEditText = baseEditTextRegular;
        this.clearImageView = imageView;
        this.iconImageView = appCompatImageView;
    }

    public abstract void setViewModel(AddressSheetFragment addressSheetFragment);
}
