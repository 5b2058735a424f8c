/*
 * Base for an evaluation row binding: it gives typed access to the row's texts, icons, tag
 * container and rating layout, and declares the listener and evaluation fields that subclasses
 * store through setListener and setEvaluation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.evaluations.EvaluationFragmentHolder;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.Evaluation;

public abstract class EvaluationBinding extends ViewDataBinding {
  public final BaseTextViewRegular titleText;

  public final BaseTextViewRegular commentText;

  public final AppCompatImageView starIcon;

  public final AppCompatImageView profileImage;

  public final LinearLayout tagContainer;

  public final BaseTextViewBold dateText;

  public final ConstraintLayout ratingLayout;

  public final AppCompatImageView flagIcon;

  public final BaseTextViewRegular footerText;

  /**
   * Null by default until a holder is stored, so readers must allow for the unset case.
   */
  public EvaluationFragmentHolder mListener;

  public Evaluation mEvaluation;

  /**
   * The constructor only stores the views in parameter order; several share a type, so a call site
   * that swaps two of them still compiles but binds the wrong views.
   */
  public EvaluationBinding(Object _bindingComponent, View _root,
      BaseTextViewRegular titleText, BaseTextViewRegular commentText, AppCompatImageView starIcon,
      AppCompatImageView profileImage, LinearLayout tagContainer, BaseTextViewBold dateText,
      ConstraintLayout ratingLayout, AppCompatImageView flagIcon, BaseTextViewRegular footerText) {
    // Zero observed fields: changes inside an Evaluation object are not watched, so new data has
    // to be pushed with setEvaluation.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.commentText = commentText;
    this.starIcon = starIcon;
    this.profileImage = profileImage;
    this.tagContainer = tagContainer;
    this.dateText = dateText;
    this.ratingLayout = ratingLayout;
    this.flagIcon = flagIcon;
    this.footerText = footerText;
  }

  public abstract void setListener(EvaluationFragmentHolder listener);

  public abstract void setEvaluation(Evaluation evaluation);
}
