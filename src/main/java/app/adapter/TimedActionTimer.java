/*
 * Runs a delayed UI action when a CountDownTimer expires, chosen by an action code set at
 * construction: closing a cart row's swipe layout, animating a message view or the product detail
 * view by a negative dp offset, resetting a list adapter's add-to-basket button, dismissing the
 * quick-look fragment, or finishing the speech search activity. The target is held as an Object
 * and cast in each branch, so the code and the target type must agree or the cast throws
 * ClassCastException. Only action 0 does any work in onTick.
 */
package app.adapter;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import util.ViewUtils;

import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.belrator.android.ui.search.SearchWithSpeechActivity;

import app.core2.BindingViewHolder;
import app.belneto.ui.BelneToAdapter;
import app.belneto.ui.BelneToAdapter2;
import app.common.AppUtils;
import app.databinding.ProductDetailBinding;
import app.databinding.ShoppingCartItemBinding;
import app.product.adapter.ProductListAdapter;
import app.ui.callback.SlideDownAnimationListener;
import app.productdetail.ProductDetailAnimatorListener;

import ro.belrator.global.R;

import app.quicklook.QuickLookFragment;

import com.daimajia.swipe.SwipeLayout.DragEdge;

public final class TimedActionTimer extends CountDownTimer {
    public final int action;
    public final Object target;

    /**
     * Generic form: 3000 ms in total with a tick each 1000 ms; actions 0 and 7 also have their own
     * constructors with other timings.
     */
    public TimedActionTimer(Object target, int action) {
        super(3000L, 1000L);
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        switch (this.action) {
            case 0:
                ((ShoppingCartItemBinding) ((BindingViewHolder) this.target).binding).swipeLayout.close();
                return;
            case 1:
                SlideDownMessageView slideDownMessageView = (SlideDownMessageView) this.target;
                slideDownMessageView.countdownTimer.cancel();
                // The view's own countdownTimer is cancelled first; then an int runs from 0 to -56
                // dp (dpToPx converts to pixels) over 500 ms, and SlideDownAnimationListener in
                // mode 1 receives each value.
                ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{ViewUtils.dpToPx(0), ViewUtils.dpToPx(-56)});
                ofInt.addUpdateListener(new SlideDownAnimationListener(slideDownMessageView, 1));
                ofInt.setDuration(500L);
                ofInt.start();
                return;
            case 2:
                cancel();
                BelneToAdapter belneToAdapter = (BelneToAdapter) this.target;
                // When a basket add is pending, the button goes to state 2 and the flag is
                // cleared; the row at addedPosition is rebound either way, so it is refreshed even
                // when nothing was pending.
                if (belneToAdapter.basketAdded) {
                    belneToAdapter.setButtonState(belneToAdapter.basketButton, 2);
                    belneToAdapter.basketAdded = false;
                }
                belneToAdapter.notifyItemChanged(belneToAdapter.addedPosition);
                return;
            case 3:
                cancel();
                BelneToAdapter2 combineItemAdapter = (BelneToAdapter2) this.target;
                // Same reset as action 2, using BelneToAdapter2's addedToBasket flag and
                // setActionButton.
                if (combineItemAdapter.addedToBasket) {
                    combineItemAdapter.setActionButton(combineItemAdapter.selectedButton, 2);
                    combineItemAdapter.addedToBasket = false;
                }
                combineItemAdapter.notifyItemChanged(combineItemAdapter.addedPosition);
                return;
            case 4:
                ProductDetailFragment productDetailFragment = (ProductDetailFragment) this.target;
                // Skipped when getContext() is null, so no work is done on a fragment that is no
                // longer attached.
                if (productDetailFragment.getContext() != null) {
                    productDetailFragment.getTimerScroll().cancel();
                    // After the fragment's scroll timer is stopped, an int runs from 0 to -160 dp
                    // over 500 ms through ProductDetailAnimatorListener in mode 0.
                    ValueAnimator ofInt2 = ValueAnimator.ofInt(new int[]{ViewUtils.dpToPx(0), ViewUtils.dpToPx(-160)});
                    ofInt2.addUpdateListener(new ProductDetailAnimatorListener(productDetailFragment, 0));
                    ofInt2.setDuration(500L);
                    ofInt2.start();
                    // A pending size choice restores the basket button to the localized
                    // addToBasket label styled in #4e8bfd and makes the title clickable again; the
                    // flag is cleared first, so this runs once per pending choice.
                    if (productDetailFragment.hasPendingSize) {
                        productDetailFragment.hasPendingSize = false;
                        String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(productDetailFragment, R.string.addToBasket);
                        FragmentActivity requireActivity = productDetailFragment.requireActivity();
                        productDetailFragment.updateBasketButton(ViewUtils.styleText(requireActivity, localizedStringFromFragment), "#4e8bfd");
                        ((ProductDetailBinding) productDetailFragment.getBinding()).titleText.setClickable(true);
                    }
                }
                return;
            case 5:
                cancel();
                ProductListAdapter productListAdapter = (ProductListAdapter) this.target;
                // Same reset as action 2, except that ProductListAdapter rebinds
                // highlightedPosition.
                if (productListAdapter.basketAdded) {
                    productListAdapter.setButtonState(productListAdapter.basketButton, 2);
                    productListAdapter.basketAdded = false;
                }
                productListAdapter.notifyItemChanged(productListAdapter.highlightedPosition);
                return;
            case 6:
                QuickLookFragment quickLookFragment = (QuickLookFragment) this.target;
                // onTimerFinish runs before dismiss, and neither runs once the fragment has lost
                // its context.
                if (quickLookFragment.getContext() != null) {
                    quickLookFragment.onTimerFinish();
                    quickLookFragment.dismiss();
                }
                return;
            // Action 7, set by the SearchWithSpeechActivity constructor, and any other unmatched
            // code finish the activity.
            default:
                ((SearchWithSpeechActivity) this.target).finish();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.action) {
            case 0:
                // Action 0 reopens the swipe layout on each tick, about every 100 ms with the
                // view-holder constructor, so the row stays revealed until onFinish closes it.
                BindingViewHolder bindingViewHolder = (BindingViewHolder) this.target;
                int layoutDirection = bindingViewHolder.itemView.getContext().getResources().getConfiguration().getLayoutDirection();
                ViewDataBinding binding = bindingViewHolder.binding;
                // swipe towards the reading start side
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    ((ShoppingCartItemBinding) binding).swipeLayout.open(DragEdge.Left);
                } else {
                    ((ShoppingCartItemBinding) binding).swipeLayout.open(DragEdge.Right);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Cart swipe hint: 1000 ms in total, ticking every 100 ms, with action 0.
     */
    public TimedActionTimer(BindingViewHolder bindingViewHolder) {
        super(1000L, 100L);
        this.action = 0;
        this.target = bindingViewHolder;
    }

    /**
     * Speech search: finishes the activity after 2000 ms; the 1000 ms ticks do nothing for action
     * 7.
     */
    public TimedActionTimer(SearchWithSpeechActivity searchWithSpeechActivity) {
        super(2000L, 1000L);
        this.action = 7;
        this.target = searchWithSpeechActivity;
    }
}
