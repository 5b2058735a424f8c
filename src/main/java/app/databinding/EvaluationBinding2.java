/*
 * Holds the typed view references and the two bound variables, an Evaluation and its view model,
 * for an evaluation item layout. The binding logic is left to a subclass that implements the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.Evaluation;

import app.profile.evaluations.EvaluationViewModel;

public abstract class EvaluationBinding2 extends ViewDataBinding {
    public final BaseTextViewRegular actionText;
    public final RelativeLayout containerLayout;
    public final AppCompatImageView iconImage;
    public final BaseTextViewRegular messageText;
    public final ConstraintLayout rootLayout;
    public final BaseTextViewRegular titleText;

    public Evaluation mEvaluation;
    public EvaluationViewModel mViewModel;

    /**
     * The argument order is action text, message text, container, root layout, icon, then title,
     * which differs from the field order. Three parameters share the same text view type, so views
     * passed in the wrong order would be swapped without any cast error.
     */
    public EvaluationBinding2(Object _bindingComponent, View _root, BaseTextViewRegular actionTextView, BaseTextViewRegular messageTextView, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, BaseTextViewRegular baseTextViewRegular) {
        // The trailing 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.actionText = actionTextView;
        this.messageText = messageTextView;
        this.titleText = baseTextViewRegular;
        this.containerLayout = relativeLayout;
        this.rootLayout = constraintLayout;
        this.iconImage = appCompatImageView;
    }

    public abstract void setEvaluation(Evaluation evaluation);

    public abstract void setViewModel(EvaluationViewModel evaluationViewModel);
}
