/*
 * Holds typed references to eighteen views of an evaluation layout, plus a public Evaluation
 * field. Those views are a rating bar, a comment input, a recommendation check box, labels, icons
 * and a header. The constructor only stores the views, and setEvaluation is abstract, so showing
 * an evaluation in them is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.Evaluation;

public abstract class EvaluationFormBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final BaseEditText commentInput;
    public final CheckBox recommendCheck;
    public final BaseTextViewRegular sizeLabel;
    public final BaseTextViewRegular fitLabel;
    public final BaseTextViewRegular qualityLabel;
    public final BaseTextViewRegular priceLabel;
    public final BaseTextViewBold dateLabel;
    public final ImageView photoView;
    public final BaseTextViewRegular nameView;
    public final BaseTextViewBold userNameView;
    public final AppCompatImageView removeButton;
    public final BaseTextViewRegular summaryView;
    public final RatingBar ratingBar;
    public final AppCompatImageView starIcon;
    public final AppCompatImageView photoIcon;
    public final BaseTextViewRegular titleView;
    public final ConstraintLayout headerLayout;
    /**
     * Public and non-final; nothing in this class assigns it, so it is null right after
     * construction.
     */
    public Evaluation evaluation;

    /**
     * Parameter order differs from field order: titleView comes first, and headerLayout sits
     * between dateLabel and photoView. Seven parameters share the BaseTextViewRegular type, so
     * swapping two of them still compiles but wires the wrong view to a field.
     */
    public EvaluationFormBinding(Object _bindingComponent, View _root, BaseTextViewRegular titleView,
                                 ConstraintLayout container, BaseEditText commentInput,
                                 CheckBox recommendCheck, BaseTextViewRegular sizeLabel,
                                 BaseTextViewRegular fitLabel, BaseTextViewRegular qualityLabel,
                                 BaseTextViewRegular priceLabel, BaseTextViewBold dateLabel,
                                 ConstraintLayout headerLayout,
                                 ImageView photoView, BaseTextViewRegular nameView,
                                 BaseTextViewBold userNameView, AppCompatImageView removeButton,
                                 BaseTextViewRegular summaryView, RatingBar ratingBar,
                                 AppCompatImageView starIcon, AppCompatImageView photoIcon) {
        // Passes zero observable local fields, so ViewDataBinding sets aside no slots for field
        // change listeners.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.commentInput = commentInput;
        this.recommendCheck = recommendCheck;
        this.sizeLabel = sizeLabel;
        this.fitLabel = fitLabel;
        this.qualityLabel = qualityLabel;
        this.priceLabel = priceLabel;
        this.dateLabel = dateLabel;
        this.photoView = photoView;
        this.nameView = nameView;
        this.userNameView = userNameView;
        this.removeButton = removeButton;
        this.summaryView = summaryView;
        this.ratingBar = ratingBar;
        this.starIcon = starIcon;
        this.photoIcon = photoIcon;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
    }

    /**
     * Abstract; each concrete binding decides how the evaluation reaches the views above.
     */
    public abstract void setEvaluation(Evaluation evaluation);
}
