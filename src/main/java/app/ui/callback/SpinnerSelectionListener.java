/*
 * Spinner selection listener whose target type depends on kind: 0 is a BaseComboBox, 1 a
 * ComboBoxWithHeader, and any other kind a RefundBuyerCountryFragment. For the combo boxes, a
 * stored value other than -1 is picked instead of the position and is then reset. For the refund
 * fragment, the buyer model at the selected position is stored in the view model and shown in the
 * fragment's views. onNothingSelected clears the user-touch flag for the combo boxes only.
 */
package app.ui.callback;

import android.view.View;
import android.widget.AdapterView;

import app.callbacks.SpinnerItemSelectedListener;

import com.belrator.android.network.model.order.RefundBuyerModel;
import com.belrator.android.network.response.RefundBuyerListResponse;
import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.component.ComboBoxWithHeader;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryFragment;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel;

import java.util.List;

import app.databinding.RefundCountryBinding;

public final class SpinnerSelectionListener extends SpinnerItemSelectedListener {

    public final int kind;
    /**
     * Cast to the type matching kind on every callback, so a mismatched target and kind throws
     * ClassCastException at the first event.
     */
    public final Object target;

    public SpinnerSelectionListener( final Object target,int kind ) {

        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected( final AdapterView parentView , final View selectedItemView , final int position , final long id ) {

        switch ( this.kind ){

            // Resetting the stored value to -1 after use makes it apply to one selection only;
            // later selections follow the position and leave didUserTouch unchanged.
            case 0:
                // a pending value set programmatically takes precedence over the selected position
                if (((BaseComboBox) this.target).getMyValue() != -1) {
                    ((BaseComboBox) this.target).setDidUserTouch(true);
                    ((BaseComboBox) this.target).onItemPicked(((BaseComboBox) this.target).getMyValue());
                    ((BaseComboBox) this.target).setMyValue(-1);
                } else {
                    ((BaseComboBox) this.target).onItemPicked(position);
                }
                break;
            case 1:
                // Kind 1 repeats the kind 0 steps on a ComboBoxWithHeader.
                if (((ComboBoxWithHeader) this.target).getMyValue() != -1) {
                    ((ComboBoxWithHeader) this.target).setDidUserTouch(true);
                    ((ComboBoxWithHeader) this.target).onItemPicked(((ComboBoxWithHeader) this.target).getMyValue());
                    ((ComboBoxWithHeader) this.target).setMyValue(-1);
                } else {
                    ((ComboBoxWithHeader) this.target).onItemPicked(position);
                }
                break;
            default:
                final RefundBuyerCountryFragment refundBuyerCountryFragment = (RefundBuyerCountryFragment) this.target;
                final List<RefundBuyerModel> customerRefundBuyerList;
                RefundBuyerModel item;

                // getValue returns null while the LiveData has no value yet, which the check below
                // covers.
                final RefundBuyerListResponse refundBuyerListResponse = (RefundBuyerListResponse) refundBuyerCountryFragment.getRefundViewModel().countriesLiveData.getValue();

                // The assignments inside the condition run only after each earlier check passes. A
                // null response, list or element falls back to an empty model built from three
                // nulls. A position beyond the list end throws IndexOutOfBoundsException from get.
                if ( refundBuyerListResponse == null || ( customerRefundBuyerList = refundBuyerListResponse.getCustomerRefundBuyerList() ) == null || ( item = customerRefundBuyerList.get( position ) )  == null) {
                    item =  new RefundBuyerModel(null, null, null);
                }
                final RefundBuyerCountryViewModel refundViewModel = refundBuyerCountryFragment.getRefundViewModel();
                // Stored before the views change, so the view model holds the same model the
                // country text and hint show.
                refundViewModel.buyerModel = item;
                ((RefundCountryBinding) refundBuyerCountryFragment.getBinding()).countryText.setText( item.getCountry() );
                ((RefundCountryBinding) refundBuyerCountryFragment.getBinding()).editText.getText().clear();
                ((RefundCountryBinding) refundBuyerCountryFragment.getBinding()).editText.setHint( item.getPlaceHolderText() );
                break;

        }
    }

    @Override
    public final void onNothingSelected( final AdapterView parent ) {

        // Selection cleared: the combo boxes lose their user-touch flag, and the refund fragment
        // keeps its current model.
        switch ( this.kind ){

            case 0:

                ((BaseComboBox) this.target).setDidUserTouch(false);
                break;
            case 1:

                ((ComboBoxWithHeader) this.target).setDidUserTouch(false);
                break;
            default:
                break;

        }

    }
}
