/*
 * Binds one address choice shown as a card. The item's text goes to the title, and a tap on the
 * card picks that item in the address sheet's view model and closes the sheet. Setters record
 * dirty bits (0x1 item, 0x2 dialog holder, 0x4 full invalidation) under the object lock and then
 * request a rebind. executeBindings takes a snapshot of those bits, clears them and updates only
 * the views they cover. The dialog holder is read when the card is tapped, not when it is bound.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.addaddress.AddressSheetFragment;
import app.addaddress.BottomSheetHolder;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.ui.callback.BaseComboBoxItem;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel;

public final class AddressItemBinding5 extends BaseBinding implements ClickCallback {

    /**
     * The -1 starting value does not survive construction, because the constructor's invalidateAll
     * sets it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final CardView body;
    public final BaseTextViewSemiBold title;
    public final ClickListener mCallback2;

    public AddressItemBinding5(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills two slots with no views-with-ids map: slot 0 is the card and slot 1 is
        // the title.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AddressItemBinding5(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        this.body = (CardView) bindings[0];
        this.body.setTag(null);
        this.title = (BaseTextViewSemiBold) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // The listener is created once here. executeBindings attaches it to the card only on a
        // full invalidation (0x4), so later item or holder changes never re-attach it.
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 46 and 47 are consumed. Any other id returns false so the caller knows this
        // layout lacks that variable.
        if (46 == variableId) {
            this.client = (BaseComboBoxItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        } else if (47 == variableId) {
            // Setting the holder raises bit 0x2 and requests a rebind. No mask in executeBindings
            // tests 0x2, though, so no view changes; the holder matters only on click.
            setDialogHolder((BottomSheetHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setDialogHolder(BottomSheetHolder DialogHolder) {
        this.session = DialogHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String clientText = null;
        BaseComboBoxItem Item = this.client;

        // Mask 0x5 is item (0x1) or full (0x4). A null item leaves clientText null, and that null
        // is still passed to the title.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Item != null) {
                // read item.text
                clientText = Item.text;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.body.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, clientText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item
        BaseComboBoxItem Item = client;
        // dialogHolder
        BottomSheetHolder dialogHolder = session;
        // dialogHolder != null
        boolean dialogHolderJavaLangObjectNull = (dialogHolder) != (null);
        // With no holder set, a tap does nothing. The item is passed on even when null.
        if (dialogHolderJavaLangObjectNull) {
            // select the clicked address in the sheet's view model and close the sheet
            AddressSheetFragment fragment = dialogHolder.sheet;
            ((BaseAddressViewModel) fragment.getViewModel()).setSelectedAddressEntity(Item);
            // Dismissal comes after the selection is stored on the view model, so the choice is
            // recorded before the sheet closes.
            fragment.dismiss();
        }
    }
}
