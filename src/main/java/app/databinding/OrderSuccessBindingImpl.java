/*
 * Fills the order confirmation screen from an OrderSuccessViewModel. setVariable with id 86 stores
 * the view model and marks bit 1, and invalidateAll marks bit 2. Whenever either bit is set,
 * executeBindings copies the model's order total, date, id and payment label into four text views.
 * The fields are read only during a rebind and no observable is registered, so later changes to
 * them appear only after another setVariable or invalidateAll. The remaining views are looked up
 * by id and are either passed to the base binding or only type-checked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.checkout.payment.OrderSuccessViewModel;
import com.belrator.android.ui.component.SlideDownMessageView;

import ro.belrator.global.R;

public final class OrderSuccessBindingImpl extends OrderSuccessBinding {

    /**
     * Maps eleven untagged views to slots 5 to 15; slots 1 to 4 are the tagged text views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_top, 5);
        sViewsWithIds.put(R.id.slideDownMessageView, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.successLottie, 9);
        sViewsWithIds.put(R.id.orderSuccess_thanks_text, 10);
        sViewsWithIds.put(R.id.orderNumberInfo, 11);
        sViewsWithIds.put(R.id.orderSuccessMessageLayout, 12);
        sViewsWithIds.put(R.id.goShoppingLayout, 13);
        sViewsWithIds.put(R.id.orderDetailButton, 14);
        sViewsWithIds.put(R.id.continueShoppingButton, 15);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public OrderSuccessBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private OrderSuccessBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // Arguments go by slot: 15 and 14 are the views with the continue and order-detail button
        // ids, 8 is the close icon, and 1 to 4 are the four bound texts.
        super(bindingComponent, root, (BaseTextViewBold) mapBindings[15], (AppCompatImageView) mapBindings[8],
                (BaseTextViewBold) mapBindings[14], (BaseTextViewRegular) mapBindings[1],
                (BaseTextViewRegular) mapBindings[3], (BaseTextViewRegular) mapBindings[4],
                (BaseTextViewRegular) mapBindings[2]);
        // Views without a bound field are only checked for their type.
        LinearLayout goShoppingLayout = (LinearLayout) mapBindings[13];
        BaseTextViewRegular orderNumberInfo = (BaseTextViewRegular) mapBindings[11];
        ConstraintLayout orderSuccessMessageLayout = (ConstraintLayout) mapBindings[12];
        BaseTextViewSemiBold thanksText = (BaseTextViewSemiBold) mapBindings[10];
        SlideDownMessageView slideDownMessageView = (SlideDownMessageView) mapBindings[6];
        LottieAnimationView successLottie = (LottieAnimationView) mapBindings[9];
        BaseTextViewBold toolbarTitle = (BaseTextViewBold) mapBindings[7];
        AppBarLayout toolbarTop = (AppBarLayout) mapBindings[5];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.dateText.setTag(null);
        this.totalText.setTag(null);
        this.orderIdText.setTag(null);
        this.paymentLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String orderTotal;
        String orderDate;
        String orderId;
        String paymentLabel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The cast reads the base class field, so it relies on setVariable having stored an
        // OrderSuccessViewModel or null.
        OrderSuccessViewModel orderSuccessViewModel = (OrderSuccessViewModel) this.viewModel;
        long changedMask = 3 & dirtyFlags;
        // With no view model, the four values become null and setText clears the texts. For
        // example, after setVariable(86, null) the flags are 1, the mask is 1, and all four views
        // are emptied.
        if (changedMask == 0 || orderSuccessViewModel == null) {
            orderTotal = null;
            orderDate = null;
            orderId = null;
            paymentLabel = null;
        }
        else {
            orderTotal = orderSuccessViewModel.orderTotal;
            orderDate = orderSuccessViewModel.orderDate;
            orderId = orderSuccessViewModel.orderId;
            paymentLabel = orderSuccessViewModel.paymentLabel;
        }
        if (changedMask != 0) {
            TextViewBindingAdapter.setText(this.dateText, orderDate);
            TextViewBindingAdapter.setText(this.totalText, orderTotal);
            TextViewBindingAdapter.setText(this.orderIdText, orderId);
            TextViewBindingAdapter.setText(this.paymentLabelText, paymentLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 86 is accepted; any other id returns false without touching the flags.
        if (86 != i) {
            return false;
        }
        this.viewModel = (OrderSuccessViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of variable 86 hear of the change before the rebind is queued.
        notifyPropertyChanged(86);
        super.requestRebind();
        return true;
    }
}
