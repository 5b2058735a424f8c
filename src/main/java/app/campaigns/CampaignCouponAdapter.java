/*
 * Binds campaign coupon entities into rows of one layout and reports the list size as the item
 * count. For each position it sets the coupon on the row binding, rebuilds a grey description
 * label followed by the offer text, and shows formatted start and end dates with a separator after
 * each title. It also attaches a copy-on-click listener and chooses between an all-products title
 * and a view-products link. Rows are recycled, so every bind first resets the title and date text
 * left from a previous coupon.
 */
package app.campaigns;

import android.content.Context;
import android.content.res.Resources;
import com.belrator.android.base.DisplayDateFormatter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.common.AppUtils;
import app.databinding.CampaignCouponBindingBase;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.CampaignCustomerCouponEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class CampaignCouponAdapter extends SingleLayoutAdapter {

    /**
     * Kept by reference, not copied; getItemCount reads its current size on each call.
     */
    public final List items;
    /**
     * Appended after labels such as the date titles; stripSeparator matches this exact string to
     * undo an earlier append.
     */
    public final String separator;
    /**
     * Read by CouponCopyClickListener kind 0 to reach the fragment for the clipboard call and the
     * copied message.
     */
    public final FragmentRef fragmentRef;

    public static final int VIEW_TYPE = 0;

    public CampaignCouponAdapter(ArrayList items, FragmentRef fragmentRef) {
        // Every row inflates this single layout, so holder.binding is always cast to
        // CampaignCouponBindingBase below.
        super(R.layout.item_my_campaign_coupons);
        this.items = items;
        this.fragmentRef = fragmentRef;
        this.separator = " : ";
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        Resources resources = holder.itemView.getContext().getResources();
        int layoutDirection = resources.getConfiguration().getLayoutDirection();
        CampaignCouponBindingBase couponBinding = (CampaignCouponBindingBase) holder.binding;
        // In a right-to-left layout, the three label views are set to first-strong
        // text direction.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            couponBinding.tvStartDateTitle.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
            couponBinding.tvEndDateTitle.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
            couponBinding.tvDescription.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        }

        // The coupon must be set before couponBinding.mCampaignCoupon is read below; the copy listener also
        // reads it when clicked.
        couponBinding.setCampaignCoupon((CampaignCustomerCouponEntity) items.get(position));
        // Has no effect except to throw NullPointerException if the binding is null.
        couponBinding.getClass();

        CampaignCustomerCouponEntity entity = couponBinding.mCampaignCoupon;
        // With a null item, nothing below runs and the recycled row keeps whatever text and
        // listeners it had.
        if (entity != null) {
            Intrinsics.checkNotNull(entity);

            // Description
            Context context = couponBinding.tvDescription.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.binding.tvDescription.context");
            String string = AppUtils.getLocalizedStringFromContext(context, R.string.description);

            SpannableString spannableString = new SpannableString(string);
            int color = ContextCompat.getColor(couponBinding.tvDescription.getContext(), R.color.lcw_8a94a0);
            // The grey span covers the whole label.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            BaseTextViewRegular textView = couponBinding.tvDescription;
            // setText replaces any previous content, so the description line is rebuilt from
            // scratch on each bind, unlike the date titles.
            textView.setText(spannableString);

            // If an offer exists, the line becomes the grey label, the separator and the offer in
            // a darker colour, for example "Description : 20% off".
            String description = entity.getOffer();
            if (description != null) {
                SpannableString spannableString2 = new SpannableString(description);
                int color2 = ContextCompat.getColor(textView.getContext(), R.color.lcw_6b778d);
                spannableString2.setSpan(new ForegroundColorSpan(color2), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // append keeps the spans already set on the label, so the two colours stay
                // separate.
                textView.append(separator);
                textView.append(spannableString2);
            }

            // Start Date
            CampaignCustomerCouponEntity couponEntity = couponBinding.mCampaignCoupon;
            Intrinsics.checkNotNull(couponEntity);
            Number startDate = couponEntity.getStartDate();
            // A recycled title may still end with " : " from the last bind. Stripping it first
            // keeps a second append from producing a doubled separator.
            stripSeparator(couponBinding.tvStartDateTitle);
            // Cleared so that a coupon without a start date does not show the previous row's date.
            couponBinding.tvStartDate.setText("");
            if (startDate != null) {
                long timeStamp = startDate.longValue();
                couponBinding.tvStartDateTitle.append(separator);

                try {
                    TextView dateTextView = ((CampaignCouponBindingBase) holder.binding).tvStartDate;
                    new DisplayDateFormatter();
                    // Uses the device's default locale and time zone. For example, timestamp 0
                    // shown in a UTC zone formats as "01.01.1970 00:00".
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeStamp);
                    String formattedDate = dateFormat.format(calendar.getTime()).toString();
                    // If formatting throws, the title already ends with the separator, but the
                    // date field stays empty from the clear above.
                    dateTextView.setText(formattedDate);
                } catch (Exception e) {
                    // Ignore exceptions
                }
            }

            // End Date
            Number endDate = couponEntity.getEndDate();
            // Same reset as for the start date, so repeated binds of one row never stack
            // separators on the end-date title.
            stripSeparator(couponBinding.tvEndDateTitle);
            couponBinding.tvEndDate.setText("");
            if (endDate != null) {
                long timeStamp = endDate.longValue();
                couponBinding.tvEndDateTitle.append(separator);

                try {
                    TextView dateTextView = ((CampaignCouponBindingBase) holder.binding).tvEndDate;
                    new DisplayDateFormatter();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeStamp);
                    String formattedDate = dateFormat.format(calendar.getTime()).toString();
                    dateTextView.setText(formattedDate);
                } catch (Exception e) {
                    // Ignore exceptions
                }
            }

            // Kind 0 selects the CampaignCouponAdapter branch. The listener reads the coupon from
            // holder.binding at click time, so it copies whatever coupon the holder shows then.
            couponBinding.llCampaignArea.setOnClickListener(new CouponCopyClickListener(this, position, holder, 0));

            // A coupon counts as valid for all products only when it has no product group,
            // category or gender ID and its tag page is null or empty.
            if (couponEntity.getProductGroupId() == null && couponEntity.getCategoryId() == null
                    && couponEntity.getGenderId() == null && couponEntity.getProductGroupId() == null
                    && (couponEntity.getTagPage() == null || couponEntity.getTagPage().length() == 0)) {

                // All products
                BaseTextViewBold titleTextView = couponBinding.tvCampaigns;
                Context context2 = titleTextView.getContext();
                // A null context leaves the title text null.
                String string2 = context2 != null ? AppUtils.getLocalizedStringFromContext(context2, R.string.allProducts) : null;
                titleTextView.setText(string2);
                // This hides the showProducts link.
                couponBinding.icCampaignArrow.setVisibility(View.GONE);
            } else {
                couponBinding.llViewProducts.setOnClickListener(new com.google.android.material.snackbar.SharedClickListener(10, this, holder));
                // A recycled all-products row had changed the products title and hidden its arrow.
                couponBinding.tvCampaigns.setText(AppUtils.getLocalizedStringFromContext(couponBinding.tvCampaigns.getContext(), R.string.campaignProducts));
                // Setting the title and showing the arrow undoes what an all-products bind left on
                // this recycled row.
                couponBinding.icCampaignArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes one trailing separator if present. For example, "Start Date : " becomes "Start
     * Date"; text without it is left unchanged. Spans on the remaining text are kept because
     * subSequence is taken from the original CharSequence.
     */
    private void stripSeparator(TextView title) {
        CharSequence text = title.getText();
        if (text.toString().endsWith(separator)) {
            title.setText(text.subSequence(0, text.length() - separator.length()));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the shared items list, including any null entries.
        return items.size();
    }
}
