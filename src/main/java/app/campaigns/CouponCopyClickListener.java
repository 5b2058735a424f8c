/*
 * Handles clicks on coupon rows of two adapters and copies the bound coupon code. At click time it
 * reads the code from the holder's binding. When the code is non-empty, it copies it to the
 * clipboard under a localized "copy" label and shows a localized "copied" message on the owning
 * fragment's message view. A null or empty code does nothing.
 */
package app.campaigns;

import android.content.Context;
import android.view.View;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.common.AppUtils;
import app.databinding.CampaignCouponBindingBase;
import app.databinding.CampaignCouponItemBinding;
import app.databinding.MessageListBinding;
import app.databinding.ProductListBinding;
import coroutines.CoroutineLauncher;
import app.quarovio.FragmentHolder;
import app.quarovio.QuaroVioAdapter;

import com.belrator.android.network.entity.CampaignCustomerCouponEntity;
import com.belrator.android.network.entity.CouponList;
import com.belrator.android.ui.profile.campaignlist.CampaignListFragment;
import com.belrator.android.ui.profile.quarovio.QuaroVioFragment;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

/**
 * kind picks the adapter cast. 0 expects a CampaignCouponAdapter, and any other value a
 * QuaroVioAdapter; a mismatch throws ClassCastException on click.
 */
public final class CouponCopyClickListener implements View.OnClickListener {

    public final SingleLayoutAdapter owner;
    public final int kind;
    /**
     * Kept instead of the coupon itself, so a recycled holder copies whatever coupon is bound when
     * clicked.
     */
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    CampaignCouponAdapter adapter = (CampaignCouponAdapter) owner;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(holder, "$holder");
                    // The holder must come from the campaign coupon layout; another binding type
                    // throws ClassCastException.
                    CampaignCouponBindingBase binding = (CampaignCouponBindingBase) holder.binding;
                    CampaignCustomerCouponEntity couponEntity = binding.mCampaignCoupon;
                    // Throws if no coupon was bound to this row.
                    Intrinsics.checkNotNull(couponEntity);
                    String couponCode = couponEntity.getCouponCode();

                    FragmentRef fragmentRef = adapter.fragmentRef;
                    // Serves only as a null check on fragmentRef.
                    fragmentRef.getClass();
                    // Null or empty codes are skipped entirely, with no clipboard change and no
                    // message.
                    if (!(couponCode == null || couponCode.length() == 0)) {
                        CampaignListFragment fragment = fragmentRef.fragment;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        CoroutineLauncher.copyToClipboard(context, AppUtils.getLocalizedStringFromFragment(fragment, R.string.copy), couponCode);
                        int state = CampaignListFragment.initialIndex;
                        ((ProductListBinding) fragment.getBinding()).messageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.couponCodeCopied), 2);
                    }
                    break;
                }
            default:
                {
                    QuaroVioAdapter adapter = (QuaroVioAdapter) owner;
                    int viewType = QuaroVioAdapter.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(holder, "$holder");
                    // This branch uses a different binding type and its coupon field, so
                    // QuaroVioAdapter rows must be built from CampaignCouponItemBinding.
                    CampaignCouponItemBinding binding = (CampaignCouponItemBinding) holder.binding;
                    CouponList couponEntity = binding.coupon;
                    Intrinsics.checkNotNull(couponEntity);
                    String couponCode = couponEntity.getCouponCode();

                    FragmentHolder fragmentHolder = adapter.fragmentHolder;
                    fragmentHolder.getClass();
                    // Same rule as kind 0: nothing is copied or shown for a null or empty code.
                    if (!(couponCode == null || couponCode.length() == 0)) {
                        QuaroVioFragment fragment = fragmentHolder.fragment;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        CoroutineLauncher.copyToClipboard(context, AppUtils.getLocalizedStringFromFragment(fragment, R.string.copy), couponCode);
                        ((MessageListBinding) fragment.getBinding()).messageView.show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.couponCodeCopied), 2);
                    }
                    break;
                }
        }
    }

    /**
     * The position argument is not stored; only owner, holder and kind are used by onClick.
     */
    public CouponCopyClickListener(SingleLayoutAdapter owner, int position, BindingViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }
}
