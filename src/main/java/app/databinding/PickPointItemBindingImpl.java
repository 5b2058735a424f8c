/*
 * Binds one pick-up point card. It shows the name, the short address and the phone, and hides the
 * phone line when the phone is empty. A selected look (checked box, raised card, highlighted
 * background) follows the pick point's selected flag. setPickPoint stores the object and also
 * observes it. A later change of its selected property then reaches onChangePickPoint, which marks
 * only the selection bit, so executeBindings redraws the selection visuals without re-reading the
 * texts. Taps on the card go to the click listener together with the current pick point.
 */
package app.databinding;

import android.view.View;

import click.ClickHandler;
import click.ClickListener;

import ro.belrator.global.R;

public final class PickPointItemBindingImpl extends PickPointItemBinding  implements ClickHandler {

    // views
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    // listeners
    public final ClickListener mCallback5;

    public PickPointItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are six slots: 0 card, 1 constraint layout, 2 checkbox, 3 name, 4 address and 5
        // phone. The first two are kept as fields of this class; the rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private PickPointItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[2]
            , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[4]
            , (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[3]
            , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[5]
            );
        // initialize
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layout.setTag(null);
        this.checkBox.setTag(null);
        this.addressView.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 (full invalidate) is the only bit that attaches the card's click listener.
                // The listener is set on the first binding pass and is not set again when the pick
                // point or the listener changes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setPickPoint((com.belrator.android.network.entity.ShippingCompanyPickPoint) variable);
        }
        else if (8 == variableId) {
            setClickListener((com.belrator.android.ui.map.adapter.PickPointAdapter.ClickPickPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPickPoint(com.belrator.android.network.entity.ShippingCompanyPickPoint PickPoint) {
        // Registering the pick point under local id 0 makes its property changes arrive in
        // onFieldChange. Setting a new object moves the observation to that object.
        updateRegistration(0, PickPoint);
        this.mPickPoint = PickPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(com.belrator.android.ui.map.adapter.PickPointAdapter.ClickPickPoint clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // A new click listener only sets 0x2, which no view update tests. The listener is read
            // at click time in _internalCallbackOnClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePickPoint((com.belrator.android.network.entity.ShippingCompanyPickPoint) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickPoint(com.belrator.android.network.entity.ShippingCompanyPickPoint PickPoint, int fieldId) {
        // fieldId 0 means the whole object changed, so everything the pick point drives is
        // redrawn. fieldId 71 sets only 0x4, which redraws the selection visuals and skips the
        // texts. Returning true makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrator.android.network.entity.ShippingCompanyPickPoint pickPoint = this.mPickPoint;
        java.lang.String aVarChecoutinformationAddressPpName = null;
        float cardviewCardviewElevationMiddle = 0f;
        boolean pickPointSelected = false;
        java.lang.String pickPointPhone = null;
        java.lang.String textAddressString = null;
        android.graphics.drawable.Drawable constraintLayoutAndroidBackgroundAVarChecoutinformationItemSelected = null;
        int viewVisibilityGone = 0;

        // 0xd covers a new pick point (0x1), a selection change (0x4) and a full invalidate (0x8).
        // The inner 0x9 block leaves out 0x4, so a selection toggle does not re-read the name,
        // phone or address.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                if (pickPoint != null) {
                    // read pickPoint.PPName
                    aVarChecoutinformationAddressPpName = pickPoint.getPPName();
                    // read pickPoint.phone
                    pickPointPhone = pickPoint.getPhone();
                    // read pickPoint.shortAddress
                    textAddressString = pickPoint.getShortAddress();
                }


                // read TextUtils.isEmpty(pickPoint.phone)
                boolean pickPointPhoneEmpty = android.text.TextUtils.isEmpty(pickPointPhone);
                // TextUtils.isEmpty is true for null or "". A pick point with no phone therefore
                // hides the phone line with GONE, which also removes its space. Any non-empty
                // phone shows the line.
                if((dirtyFlags & 0x9L) != 0) {
                    if(pickPointPhoneEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read android.text.TextUtils.isEmpty(pickPoint.phone) ? View.GONE : View.VISIBLE
                viewVisibilityGone = ((pickPointPhoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // selected is read whenever 0xd is set, including when only 0x4 changed. With a
                // null pick point it stays false, which gives the unselected look.
                if (pickPoint != null) {
                    // read pickPoint.selected
                    pickPointSelected = pickPoint.getSelected();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(pickPointSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // Example: a selected pick point gives dp_5 card elevation, the
                // bg_checkout_select_address background and a checked box. An unselected one gives
                // dp_0, bg_edittext and an unchecked box.
                if(pickPointSelected) {
                    cardviewCardviewElevationMiddle = this.cardView.getResources().getDimension(R.dimen.dp_5);
                } else {
                    cardviewCardviewElevationMiddle = this.cardView.getResources().getDimension(R.dimen.dp_0);
                }

                if(pickPointSelected) {
                    constraintLayoutAndroidBackgroundAVarChecoutinformationItemSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.layout.getContext(), R.drawable.bg_checkout_select_address);
                } else {
                    constraintLayoutAndroidBackgroundAVarChecoutinformationItemSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.layout.getContext(), R.drawable.bg_edittext);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.cardView.setCardElevation(cardviewCardviewElevationMiddle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout, constraintLayoutAndroidBackgroundAVarChecoutinformationItemSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, pickPointSelected);
        }
        // The texts and the phone's visibility are applied in the same pass, so the visibility
        // always matches the phone text shown.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, textAddressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, aVarChecoutinformationAddressPpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, pickPointPhone);
            this.phoneView.setVisibility(viewVisibilityGone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        com.belrator.android.ui.map.adapter.PickPointAdapter.ClickPickPoint clickListener = this.mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // pickPoint
        com.belrator.android.network.entity.ShippingCompanyPickPoint pickPoint = this.mPickPoint;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // Only the listener is checked. The pick point is passed as it stands, so the listener
        // receives null if no pick point was set.
        if (clickListenerJavaLangObjectNull) {




            clickListener.click(pickPoint);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
