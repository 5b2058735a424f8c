/*
 * Binds a product rating header: average rating text, five star images, review count, description,
 * a rounded image, a search field with length validation and an on/off switch image. Three inputs
 * live in inherited fields: the CommentsHeader data, a CommentHeaderHandler and a CommentSearcher.
 * Each one sets its own bit in pendingFlags (1, 2 and 4) and requests a rebind, while
 * invalidateAll sets bit 8. executeBindings snapshots and clears the mask under the lock, then
 * runs only the sections whose mask matches: 9 for the displayed data, 13 for the search field and
 * 11 for the switch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.snackbar.SharedClickListener;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import app.comments.CommentHeaderHandler;
import app.comments.CommentSearcher;
import app.comments.CommentsHeader;
import app.common.CommonViewUtils;
import app.media.MediaUtils;
import logging.CommentTextWatcher;
import logging.SearchEditorActionListener;
import ro.belrator.global.R;

public final class ProductRatingBinding extends ReturnItemBaseBinding {

    /**
     * Ids fill slots 14 to 18; slots 0 to 13 come from the views' binding tags.
     */
    public static final SparseIntArray viewIndexes;
    public final BaseTextViewBold averageRatingTextView;
    public final BaseTextViewRegular evaluationCountTextView;
    public final BaseTextViewRegular descriptionTextView;
    public final AppCompatImageView star1ImageView;
    public final AppCompatImageView star2ImageView;
    public final AppCompatImageView star3ImageView;
    public final AppCompatImageView star4ImageView;
    public final AppCompatImageView star5ImageView;
    public long pendingFlags = -1;
    /**
     * Holds the watcher added on the last bind so the next bind can remove it before adding a
     * fresh one.
     */
    private CommentTextWatcher searchTextWatcher;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.infoImageView, 14);
        viewIndexes.put(R.id.ratingWarningTextView, 15);
        viewIndexes.put(R.id.searchLayoutContainer, 16);
        viewIndexes.put(R.id.searchLayout, 17);
        viewIndexes.put(R.id.searchTextValidation, 18);
    }

    public ProductRatingBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, viewIndexes));
    }

    // Views are mapped once and handed over as an array.
    private ProductRatingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots handed to the parent: 1 image, 3 content layout, 12 search edit text, 11 search
        // button image, 17 search container, 18 validation text and 13 switch image. Later code
        // reads them back through the inherited names.
        super(dataBindingComponent, view,
                (AspectRatioImageView) bindings[1],
                (LinearLayout) bindings[3],
                (BaseEditText) bindings[12],
                (ImageView) bindings[11],
                (RelativeLayout) bindings[17],
                (BaseTextViewRegular) bindings[18],
                (AppCompatImageView) bindings[13]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.evaluationCountTextView = (BaseTextViewRegular) bindings[10];
        this.evaluationCountTextView.setTag(null);
        this.descriptionTextView = (BaseTextViewRegular) bindings[2];
        this.descriptionTextView.setTag(null);
        this.star1ImageView = (AppCompatImageView) bindings[4];
        this.star1ImageView.setTag(null);
        this.star2ImageView = (AppCompatImageView) bindings[5];
        this.star2ImageView.setTag(null);
        this.star3ImageView = (AppCompatImageView) bindings[6];
        this.star3ImageView.setTag(null);
        this.star4ImageView = (AppCompatImageView) bindings[7];
        this.star4ImageView.setTag(null);
        this.star5ImageView = (AppCompatImageView) bindings[8];
        this.star5ImageView.setTag(null);
        this.averageRatingTextView = (BaseTextViewBold) bindings[9];
        this.averageRatingTextView.setTag(null);
        ((AspectRatioImageView) this.checkIcon).setTag(null);
        this.contentLayout.setTag(null);
        ((BaseEditText) this.sizeView).setTag(null);
        this.thumbnailImage.setTag(null);
        ((AppCompatImageView) this.imageLayout).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void setStarListener(CommentSearcher commentSearcher) {
        // The searcher is kept in the inherited footerLayout field and flagged with bit 4, which
        // feeds only the search section (mask 13).
        this.footerLayout = commentSearcher;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public final void setSubmitListener(CommentHeaderHandler commentHeaderHandler) {
        // Kept in priceLayout and flagged with bit 2, which feeds only the switch section (mask
        // 11).
        this.priceLayout = commentHeaderHandler;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String str;
        Float f2;
        Integer num;
        boolean z;
        String str2;
        String str3;
        String str4;
        String str5;
        int i;
        long j;
        String str6;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // All three inputs are read from their fields on every pass, so a section triggered by one
        // bit still gets the current values of the others.
        CommentsHeader csHeader = (CommentsHeader) this.statusLayout;
        CommentHeaderHandler headerListener = (CommentHeaderHandler) this.priceLayout;
        CommentSearcher searcher = (CommentSearcher) this.footerLayout;
        String str7 = null;
        // Mask 15 is any of the four bits, but the derived values are computed only when bit 1 or
        // 8 is set (mask 9); otherwise they stay null.
        long j2 = j & 15;
        if (j2 != 0) {
            long j3 = j & 9;
            if (j3 != 0) {
                if (csHeader != null) {
                    String str8 = csHeader.message;
                    f2 = csHeader.averageRating;
                    num = csHeader.reviewCount;
                    str = csHeader.title;
                    str6 = csHeader.subtitle;
                    // The rating counts as present only when it is non-null and above zero: 4.5
                    // gives true, while 0.0 or null gives false.
                    z = f2 != null && f2.floatValue() > 0.0f;
                    str5 = str8;
                } else {
                    str6 = null;
                    f2 = null;
                    num = null;
                    str = null;
                    z = false;
                    str5 = null;
                }
                if (j3 != 0) {
                    j = z ? j | 32 : j | 16;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a rating of 4.5 shows contentLayout and
                // 0.0 hides it.
                int i2 = z ? 0 : 8;
                str4 = f2 != null ? f2.toString() : null;
                str3 = num != null ? num.toString() : null;
                i = i2;
                str2 = str6;
                str7 = str5;
            } else {
                str = null;
                f2 = null;
                str2 = null;
                str3 = null;
                str4 = null;
                i = 0;
            }
        } else {
            str = null;
            i = 0;
            f2 = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        long j4 = j & 11;
        long j5 = j & 13;
        // Bit 1 or 8: header data is pushed to the views; with a null header the texts get null
        // and contentLayout is hidden.
        if ((j & 9) != 0) {
            MediaUtils.setFormattedText(this.evaluationCountTextView, "evaluationCount", str3, null);
            TextViewBindingAdapter.setText(this.descriptionTextView, str2);
            // Each star gets the same rating plus its own position, 1 to 5, and CommonViewUtils
            // sets each view from those two values.
            CommonViewUtils.setRatingStar(this.star1ImageView, f2, 1);
            CommonViewUtils.setRatingStar(this.star2ImageView, f2, 2);
            CommonViewUtils.setRatingStar(this.star3ImageView, f2, 3);
            CommonViewUtils.setRatingStar(this.star4ImageView, f2, 4);
            CommonViewUtils.setRatingStar(this.star5ImageView, f2, 5);
            TextViewBindingAdapter.setText(this.averageRatingTextView, str4);
            // The header's title string is what goes to the rounded image loader.
            MediaUtils.loadSmallRoundedImage((AspectRatioImageView) this.checkIcon, str);
            this.contentLayout.setVisibility(i);
            // The header message becomes the search field's text, before the search section below
            // moves the cursor to its end.
            TextViewBindingAdapter.setText((BaseEditText) this.sizeView, str7);
        }
        // Bits 1, 4 or 8 (mask 13): listeners are rebuilt so they capture the current searcher and
        // header. With only bit 4 set, as after setStarListener, this is the only section that
        // runs.
        if (j5 != 0) {
            BaseEditText searchEditText = (BaseEditText) this.sizeView;
            RelativeLayout validationContainer = this.quantityLayout;
            BaseTextViewRegular validationTextView = (BaseTextViewRegular) this.actionLayout;
            searchEditText.setSelection(searchEditText.getText().length());
            searchEditText.setOnEditorActionListener(new SearchEditorActionListener(searchEditText, searcher, csHeader));
            // Highlight the search field while the entered text is shorter than three characters.
            if (csHeader != null && csHeader.loading) {
                // For example, two typed characters show the red background and the validation
                // text, while three or more show the grey one and hide it. When loading is false
                // or the header is null, the field keeps its current look.
                if (searchEditText.getText().length() < 3) {
                    validationContainer.setBackgroundResource(R.drawable.bg_button_red);
                    if (validationTextView != null) {
                        validationTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    validationContainer.setBackgroundResource(R.drawable.bg_button_grey);
                    if (validationTextView != null) {
                        validationTextView.setVisibility(View.GONE);
                    }
                }
            }
            // Removing the previous watcher first keeps a single watcher on the field across
            // rebinds instead of adding one per pass.
            searchEditText.removeTextChangedListener(searchTextWatcher);
            searchTextWatcher = new CommentTextWatcher(validationTextView, validationContainer, searcher, csHeader);
            searchEditText.addTextChangedListener(searchTextWatcher);
            View searchButton = this.thumbnailImage;
            searchButton.setOnClickListener(new SharedClickListener(1, searcher, csHeader));
        }
        // Bits 1, 2 or 8 (mask 11): the switch image follows the header, and its click listener is
        // rebuilt with the current handler.
        if (j4 != 0) {
            AppCompatImageView switchImageView = (AppCompatImageView) this.imageLayout;
            // With a null header the image is left as it was, but the click listener is still
            // replaced.
            if (csHeader != null) {
                // A null hasEvaluation counts as off.
                switchImageView.setImageResource(Boolean.TRUE.equals(csHeader.hasEvaluation) ? R.drawable.ic_switch_on_blue
                        : R.drawable.ic_switch_off_blue);
            }
            switchImageView.setOnClickListener(new SharedClickListener(2, headerListener, csHeader));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside masks 9, 13 and 11, so a full invalidation runs every section.
            pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes variable ids: 16 stores the header with bit 1, 79 and 69 go through the listener
        // setters, and any other id returns false.
        if (16 == variableId) {
            this.statusLayout = (CommentsHeader) variable;
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (79 == variableId) {
            setSubmitListener((CommentHeaderHandler) variable);
        } else if (69 != variableId) {
            return false;
        } else {
            setStarListener((CommentSearcher) variable);
        }
        return true;
    }
}
