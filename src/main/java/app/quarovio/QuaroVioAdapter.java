/*
 * Binds a list of CouponList entries to campaign coupon rows. bindItem fills the text fields with
 * a ":" prefix and shows or hides the description, status and product-link parts from the coupon's
 * values. It also sets click listeners: one on the campaign code for every row, and one on the
 * view-products area only for coupons that point at products.
 */
package app.quarovio;

import android.view.View;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.campaigns.CouponCopyClickListener;
import app.databinding.CampaignCouponItemBinding;

import com.google.android.material.snackbar.SharedClickListener;
import com.belrator.android.network.entity.CouponList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuaroVioAdapter extends SingleLayoutAdapter {
  public static final int DEFAULT_VIEW_TYPE = 0;

  /**
   * Kept as passed in and read by position. Each element is cast to CouponList, so another element
   * type fails when its row is bound.
   */
  public final ArrayList coupons;

  public final FragmentHolder fragmentHolder;

  public final String separator;

  public QuaroVioAdapter(ArrayList coupons, FragmentHolder fragmentHolder) {
    super(ro.belrator.global.R.layout.item_merged_discounts);
    this.coupons = coupons;
    this.fragmentHolder = fragmentHolder;
    // Put before a space and each text value; for example, status "Active" is shown as ": Active".
    this.separator = ":";
  }

  @Override
  public int getItemCount() {
    return this.coupons.size();
  }

  @Override
  public void bindItem(BindingViewHolder holder, int position, List payloads) {
    CampaignCouponItemBinding binding = (CampaignCouponItemBinding) holder.binding;

    binding.setCoupon((CouponList) this.coupons.get(position));

    binding.tvStatus.setText(this.separator + " " + ((CouponList) this.coupons.get(position)).getCouponStatus());
    binding.tvDescription.setText(this.separator + " " + ((CouponList) this.coupons.get(position)).getDescription());
    binding.tvStartDate.setText(this.separator + " " + ((CouponList) this.coupons.get(position)).getStartDate());
    binding.tvEndDate.setText(this.separator + " " + ((CouponList) this.coupons.get(position)).getEndDate());
    // A null or zero-length description counts as empty; the same test is used for the status and
    // tag page below.
    CharSequence text = ((CouponList) this.coupons.get(position)).getDescription();
    boolean isEmpty;
    if (text != null && text.length() != 0) {
      isEmpty = false;
    } else {
      isEmpty = true;
    }

    // The layout is made visible here when there is a description, and hidden otherwise.
    if (!isEmpty) {
      binding.llDescription.setVisibility(View.VISIBLE);
    } else {
      binding.llDescription.setVisibility(View.GONE);
    }

    text = ((CouponList) this.coupons.get(position)).getCouponStatus();
    if (text != null && text.length() != 0) {
      isEmpty = false;
    } else {
      isEmpty = true;
    }

    if (!isEmpty) {
      binding.rlStatus.setVisibility(View.VISIBLE);
    } else {
      binding.rlStatus.setVisibility(View.GONE);
    }

    // areEqual against true treats a null automated flag as not automated. Automated coupons hide
    // the product link and arrow and show the auto-applied text instead.
    if (Intrinsics.areEqual(((CouponList) this.coupons.get(position)).isAutomated(), true)) {
      binding.llViewProducts.setVisibility(View.GONE);
      binding.getRoot().findViewById(ro.belrator.global.R.id.icCampaignArrow).setVisibility(View.GONE);
      binding.tvAutoAppliedToBasketText.setVisibility(View.VISIBLE);
    } else {
      text = ((CouponList) this.coupons.get(position)).getTagPage();
      if (text != null && text.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      // The link and arrow show only when a tag page is set and a category id exists. Otherwise
      // the link and the auto-applied text are hidden.
      if (!isEmpty && ((CouponList) this.coupons.get(position)).getCategoryId() != null) {
        binding.llViewProducts.setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(ro.belrator.global.R.id.icCampaignArrow).setVisibility(View.VISIBLE);
        binding.tvAutoAppliedToBasketText.setVisibility(View.GONE);
      } else {
        binding.tvAutoAppliedToBasketText.setVisibility(View.GONE);
        binding.llViewProducts.setVisibility(View.GONE);
      }
    }

    // Every row gets the copy listener, built from this adapter, the position and the holder.
    binding.llCampaignCode.setOnClickListener(new CouponCopyClickListener(this, position, holder, 1));
    CouponList boundCoupon = binding.coupon;
    if (boundCoupon != null) {
      // Example: a coupon whose only value is a tag page keeps the listener, while one with none
      // of the four values set returns before it.
      isEmpty = true;
      // Coupons without any product target get no click handling.
      if (boundCoupon.getProductGroupId() == null && boundCoupon.getCategoryId() == null && boundCoupon.getGenderId() == null) {
        CharSequence tagPage = boundCoupon.getTagPage();
        if (tagPage != null && tagPage.length() != 0) {
          isEmpty = false;
        }

        if (isEmpty) {
          return;
        }
      }

      binding.llViewProducts.setOnClickListener(new SharedClickListener(11, this, holder));
    }

  }
}
