/*
 * Binds a product evaluation form to one Evaluation. setEvaluation stores the evaluation and marks
 * bit 2, and invalidateAll marks bit 4. executeBindings reads the star score, option image URL,
 * option name and name-visibility flag, picks a switch drawable for starIcon and a background for
 * dateLabel, and writes them. Bit 4 alone also sets fixed formatted text on qualityLabel and
 * dateLabel. setVariable routes id 16 to setEvaluation and accepts id 31 once the value casts to
 * ProductEvaluationFragment.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class ProductEvaluationBinding extends EvaluationFormBinding {

    /**
     * Fills slots 6 to 22 from view ids. Slots 1 to 5 are filled without this table and slot 0 is
     * the root, for 23 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.appBarLayout, 6);
        viewIds.put(R.id.ivBack, 7);
        viewIds.put(R.id.productEvaluationTitle, 8);
        viewIds.put(R.id.deliveryDateText, 9);
        viewIds.put(R.id.raitinTitleText, 10);
        viewIds.put(R.id.ratingBarEvalutaiton, 11);
        viewIds.put(R.id.commentLayout, 12);
        viewIds.put(R.id.commentProductTitle, 13);
        viewIds.put(R.id.commentCriteriaText, 14);
        viewIds.put(R.id.textContainer, 15);
        viewIds.put(R.id.commentText, 16);
        viewIds.put(R.id.commentNamePermissionText, 17);
        viewIds.put(R.id.nameVisibilityText, 18);
        viewIds.put(R.id.contractChecked, 19);
        viewIds.put(R.id.contractEvaluationTitle, 20);
        viewIds.put(R.id.warningImage, 21);
        viewIds.put(R.id.infoWarningText, 22);
    }

    /**
     * Bit 2 marks a replaced evaluation and bit 4 a full invalidate. Bits 8, 16, 32 and 64 are set
     * only on the local copy inside executeBindings and never reach this field.
     */
    public long dirtyFlags;

    public ProductEvaluationBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 23, null, sViewsWithIds));
    }

    private ProductEvaluationBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The casts follow the base constructor's parameter order, and each one throws
        // ClassCastException on a mismatched view type.
        super(component,
                view,
                (BaseTextViewRegular) bindings[14],
                (ConstraintLayout) bindings[12],
                (BaseEditText) bindings[16],
                (CheckBox) bindings[19],
                (BaseTextViewRegular) bindings[20],
                (BaseTextViewRegular) bindings[9],
                (BaseTextViewRegular) bindings[3],
                (BaseTextViewRegular) bindings[22],
                (BaseTextViewBold) bindings[5],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[7],
                (BaseTextViewRegular) bindings[18],
                (BaseTextViewBold) bindings[8],
                (AppCompatImageView) bindings[1],
                (BaseTextViewRegular) bindings[2],
                (RatingBar) bindings[11],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[21]);

        // Views that have ids but no field in the base binding.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
        BaseTextViewSemiBold commentProductTitle = (BaseTextViewSemiBold) bindings[13];
        BaseTextViewSemiBold raitinTitleText = (BaseTextViewSemiBold) bindings[10];
        TextInputLayout textContainer = (TextInputLayout) bindings[15];

        this.dirtyFlags = -1;

        // Clears the tags on the six views bound in executeBindings.
        this.qualityLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.headerLayout.setTag(null);
        this.removeButton.setTag(null);
        this.summaryView.setTag(null);
        this.starIcon.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with bit 4, so the first pass writes the fixed texts and,
        // through mask 6, the evaluation values as well.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the evaluation and marks bit 2. It then notifies property 16, the same id setVariable
     * routes here, and requests a rebind; a null evaluation is allowed.
     */
    @Override
    public final void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String optionImgUrl;
        String optionName;
        Drawable switchDrawable;
        Drawable buttonBackground;
        synchronized (this) {
            // Snapshots and clears the bits in one locked step, so a setEvaluation that arrives
            // during the pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Evaluation evaluation = this.evaluation;
        // 6 is bits 2 and 4 combined, so either a new evaluation or a full invalidate recomputes
        // every evaluation-derived value.
        long evaluationDirty = dirtyFlags & 6;
        if (evaluationDirty != 0L) {
            Integer starScore;
            Boolean userNameShow;
            if (evaluation != null) {
                starScore = evaluation.getStarScore();
                optionImgUrl = evaluation.getOptionImgUrl();
                optionName = evaluation.getOptionName();
                userNameShow = evaluation.isUserNameShow();
            } else {
                userNameShow = null;
                starScore = null;
                optionImgUrl = null;
                optionName = null;
            }

            // safeUnbox turns a null score into 0 and a null flag into false. A null evaluation
            // therefore gets the grey background and the off switch.
            int score = ViewDataBinding.safeUnbox(starScore);
            boolean showUserName = ViewDataBinding.safeUnbox(userNameShow);

            if (evaluationDirty != 0L) {
                dirtyFlags |= showUserName ? 64L : 32L;
            }

            // Only a positive score counts. A score of 3 selects the blue-aqua background, while 0
            // or a negative score selects the grey one.
            boolean hasScore = score > 0;

            // The switch drawable is loaded with starIcon's context, and the background below with
            // dateLabel's context.
            Context switchContext = this.starIcon.getContext();
            if (showUserName) {
                switchDrawable = AppCompatResources.getDrawable(switchContext, R.drawable.ic_switch_on_simple);
            } else {
                switchDrawable = AppCompatResources.getDrawable(switchContext, R.drawable.ic_switch_off_simple);
            }

            if ((dirtyFlags & 6) != 0L) {
                dirtyFlags |= hasScore ? 16L : 8L;
            }

            Context buttonContext = this.dateLabel.getContext();
            if (hasScore) {
                buttonBackground = AppCompatResources.getDrawable(buttonContext, R.drawable.bg_button_lcw_blue_aqua);
            } else {
                buttonBackground = AppCompatResources.getDrawable(buttonContext, R.drawable.bg_button_lcw_grey);
            }
        } else {
            switchDrawable = null;
            buttonBackground = null;
            optionImgUrl = null;
            optionName = null;
        }

        // These fixed texts are tied only to bit 4, so they are applied on the first pass and
        // after invalidateAll, not when the evaluation changes.
        if ((dirtyFlags & 4) != 0L) {
            MediaUtils.setFormattedText(this.qualityLabel, "wordWithColon", "deliveryDate", null);
            MediaUtils.setTextUpperCase(this.dateLabel);
        }

        if ((dirtyFlags & 6) != 0L) {
            // dateLabel gets the score background, summaryView the option name and starIcon the
            // switch drawable. A null evaluation passes a null URL and null text.
            ViewBindingAdapter.setBackground(this.dateLabel, buttonBackground);
            MediaUtils.loadRoundedImage(this.removeButton, optionImgUrl);
            TextViewBindingAdapter.setText(this.summaryView, optionName);
            ImageViewBindingAdapter.setImageDrawable(this.starIcon, switchDrawable);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 31 returns true once the value casts to ProductEvaluationFragment, and id 16 goes
        // through setEvaluation. Every other id returns false.
        if (31 == variableId) {
            ProductEvaluationFragment fragment = (ProductEvaluationFragment) variable;
        } else {
            if (16 != variableId) {
                return false;
            }
            setEvaluation((Evaluation) variable);
        }
        return true;
    }

}
