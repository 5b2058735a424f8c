/*
 * Fills a campaign coupon card's code and title from a CampaignCustomerCouponEntity. setVariable
 * routes the coupon id to setCampaignCoupon, which stores the coupon, sets dirty bit 0x4 and
 * requests a rebind. executeBindings later takes and clears the dirty mask under the lock, reads
 * the coupon's code and title, and pushes them to the two text views. Position and loading-host
 * variables are accepted but leave no trace, and the other card views are only handed to the
 * superclass as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belrator.android.network.entity.CampaignCustomerCouponEntity;

import app.campaigns.FragmentRef;

import ro.belrator.global.R;

public final class CampaignCouponBinding2 extends CampaignCouponBindingBase {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // Slots 0 to 2 do not appear here: the root and the two bound text views are found through
    // their binding tags. These 19 id entries plus those 3 slots give the 22-slot array.
    viewIdMap.put(R.id.cardViewCampaign, 3);
    viewIdMap.put(R.id.llDiscountTitle, 4);
    viewIdMap.put(R.id.ivIcon, 5);
    viewIdMap.put(R.id.llStartDate, 6);
    viewIdMap.put(R.id.tvStartDateTitle, 7);
    viewIdMap.put(R.id.tvStartDate, 8);
    viewIdMap.put(R.id.llEndDate, 9);
    viewIdMap.put(R.id.tvEndDateTitle, 10);
    viewIdMap.put(R.id.tvEndDate, 11);
    viewIdMap.put(R.id.llDescription, 12);
    viewIdMap.put(R.id.tvDescription, 13);
    viewIdMap.put(R.id.llCampaignCode, 14);
    viewIdMap.put(R.id.tvCampaignsTitle, 15);
    viewIdMap.put(R.id.llCampaignArea, 16);
    viewIdMap.put(R.id.ivCopy, 17);
    viewIdMap.put(R.id.campaignLine, 18);
    viewIdMap.put(R.id.llViewProducts, 19);
    viewIdMap.put(R.id.tvCampaigns, 20);
    viewIdMap.put(R.id.icCampaignArrow, 21);
  }

  public CampaignCouponBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
  }
  private CampaignCouponBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[2]
        , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[20]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[13]
        , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[1]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[11]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[10]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[8]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // mapBindings has already read these tags, so they are reset to null once the views have been
    // captured.
    this.tvCouponCode.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 marks a full rebind. Together with 0x4 it forms the 0xc mask that executeBindings
        // tests, so invalidateAll on its own is enough to refresh both texts.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 60: position, 8: loading host, 16: coupon; only the coupon is bound
    if (60 == variableId) {
      ((Integer) variable).intValue();
    }
    else if (8 == variableId) {
      // Like the position above, the host is only type-checked by the cast and then dropped. A
      // null position, however, fails earlier with NullPointerException when it is unboxed.
      FragmentRef withLoading = (FragmentRef) variable;
    }
    else if (16 == variableId) {
      setCampaignCoupon((CampaignCustomerCouponEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCampaignCoupon(com.belrator.android.network.entity.CampaignCustomerCouponEntity campaignCoupon) {
    // Passing null here makes the next pass write null to both text views through the adapter.
    this.mCampaignCoupon = campaignCoupon;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Observers of property id 16 are told about the new coupon before the rebind is requested.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask in one locked step means a setter call made during this pass
      // raises a fresh flag for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belrator.android.network.entity.CampaignCustomerCouponEntity campaignCoupon = mCampaignCoupon;
    java.lang.String campaignCouponCouponCode = null;
    java.lang.String campaignCouponTitle = null;

    // 0xc covers both the coupon bit 0x4 and the full-rebind bit 0x8. For example, after
    // setCampaignCoupon alone the mask is 0x4, and 0x4 & 0xc = 0x4, so the texts are refreshed.
    // With a null coupon both strings stay null.
    if ((dirtyFlags & 0xcL) != 0) {



                    if (campaignCoupon != null) {
                        // read campaignCoupon.couponCode
                        campaignCouponCouponCode = campaignCoupon.getCouponCode();
                        // read campaignCoupon.title
                        campaignCouponTitle = campaignCoupon.getTitle();
                    }
        }
    if ((dirtyFlags & 0xcL) != 0) {
            // The same 0xc mask guards the writes, so the strings read above are always applied in
            // the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponCode, campaignCouponCouponCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, campaignCouponTitle);
        }
  }
  // dirty flags: 0x4L campaignCoupon, 0x8L full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
