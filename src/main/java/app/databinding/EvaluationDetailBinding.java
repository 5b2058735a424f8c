/*
 * Binds an Evaluation and an EvaluationFragmentHolder to a detail row and turns clicks on three
 * views into navigation or dialogs. setEvaluation and setListener store their value, set a dirty
 * bit and request a rebind. executeBindings loads the option image and name when the evaluation
 * changed, and on a full invalidation it also formats the comment text and attaches the three
 * click listeners. _internalCallbackOnClick reads mListener and mEvaluation when the click
 * happens, so a holder set later is used without a rebind. Every click does nothing while no
 * holder is set.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.Evaluation;

import app.media.MediaUtils;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.comment.CommentCriteriaDialogFragment;
import app.comment.UpdateEvaluationDialogFragment;
import app.profile.evaluations.EvaluationFragmentHolder;
import ro.belrator.global.R;

public final class EvaluationDetailBinding extends EvaluationBinding implements ClickCallback {

    /**
     * Maps five layout ids to slots 6 to 10 of the mapBindings array; slots 0 to 5 hold the root
     * and the views found by binding tags.
     */
    public static final SparseIntArray viewIds;
    public final ClickListener commentListener;
    /**
     * Bits: 1 for the listener holder, 2 for the evaluation, 4 for a full invalidation.
     */
    public long dirtyFlags;
    public final ClickListener detailsListener;
    public final ClickListener productListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.deliveryDateText, 6);
        sparseIntArray.put(R.id.evaluationStatusLayout, 7);
        sparseIntArray.put(R.id.evaluationStatusText, 8);
        sparseIntArray.put(R.id.evaluationPassiveStatusLayout, 9);
        sparseIntArray.put(R.id.evaluationPassiveStatusText, 10);
    }

    public EvaluationDetailBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIds));
    }

    // Receives the views found by a single mapBindings call.
    private EvaluationDetailBinding(DataBindingComponent component, View view, Object[] mapBindings) {
        super(component, view, (BaseTextViewRegular) mapBindings[6], (BaseTextViewRegular) mapBindings[4], (AppCompatImageView) mapBindings[3], (AppCompatImageView) mapBindings[5], (LinearLayout) mapBindings[7], (BaseTextViewBold) mapBindings[8], (ConstraintLayout) mapBindings[0], (AppCompatImageView) mapBindings[1], (BaseTextViewRegular) mapBindings[2]);
        // invalidateAll at the end of the constructor replaces this with exactly bit 4.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) mapBindings[9];
        BaseTextViewRegular baseTextViewRegular = (BaseTextViewRegular) mapBindings[10];
        this.commentText.setTag(null);
        this.starIcon.setTag(null);
        this.profileImage.setTag(null);
        this.ratingLayout.setTag(null);
        this.flagIcon.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // Each source id selects a branch of _internalCallbackOnClick: 1 opens product detail, 2
        // the update dialog, 3 the criteria dialog.
        this.commentListener = new ClickListener(this, 2);
        this.detailsListener = new ClickListener(this, 3);
        this.productListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.databinding.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasListener = false;
        // Source ids other than 1, 2 and 3 fall through and do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    EvaluationFragmentHolder evaluationFragmentHolder = this.mListener;
                    Evaluation evaluation2 = this.mEvaluation;
                    if (evaluationFragmentHolder != null) {
                        hasListener = true;
                    }
                    // The criteria dialog needs both a holder and an evaluation. The status
                    // description goes in under STATUS_DESC, and the dialog is shown on the holder
                    // fragment's child fragment manager.
                    if (hasListener && evaluation2 != null) {
                        String statusDescription = evaluation2.getStatusDescription();
                        Bundle bundle = new Bundle();
                        CommentCriteriaDialogFragment commentCriteriaDialogFragment = new CommentCriteriaDialogFragment();
                        bundle.putString("STATUS_DESC", statusDescription);
                        commentCriteriaDialogFragment.setArguments(bundle);
                        commentCriteriaDialogFragment.show(evaluationFragmentHolder.fragment.getChildFragmentManager(), commentCriteriaDialogFragment.getTag());
                    }
                }
            } else {
                EvaluationFragmentHolder evaluationFragmentHolder2 = this.mListener;
                Evaluation evaluation3 = this.mEvaluation;
                if (evaluationFragmentHolder2 != null) {
                    hasListener = true;
                }
                // Only the holder is required here. The evaluation goes into the bundle under
                // EVALUATION_COMMENT even when null, and the dialog opens on the parent fragment
                // manager.
                if (hasListener) {
                    Fragment fragment = evaluationFragmentHolder2.fragment;
                    Bundle bundle2 = new Bundle();
                    UpdateEvaluationDialogFragment updateEvaluationDialogFragment = new UpdateEvaluationDialogFragment();
                    bundle2.putSerializable("EVALUATION_COMMENT", evaluation3);
                    updateEvaluationDialogFragment.setArguments(bundle2);
                    updateEvaluationDialogFragment.show(fragment.getParentFragmentManager(), updateEvaluationDialogFragment.getTag());
                }
            }
        } else {
            EvaluationFragmentHolder evaluationFragmentHolder3 = this.mListener;
            Evaluation evaluation4 = this.mEvaluation;
            if (evaluationFragmentHolder3 != null) {
                hasListener = true;
            }
            if (hasListener && evaluation4 != null) {
                Integer optionId = evaluation4.getOptionId();
                Integer modelId = evaluation4.getModelId();
                String commentTitle = evaluation4.getCommentTitle();
                Bundle bundle3 = new Bundle();
                bundle3.putString("previousScreen", "Order detail");
                // An id is added only when present, so a missing model or option id leaves its key
                // out instead of storing 0.
                if (modelId != null) {
                    bundle3.putInt("modelId", modelId.intValue());
                }
                if (optionId != null) {
                    bundle3.putInt("optionId", optionId.intValue());
                }
                bundle3.putString("title", commentTitle);
                // The NavController is found through the holder fragment's activity and the
                // navHostFragment container; requireActivity throws if the fragment is not
                // attached.
                NavController findNavController = Navigation.findNavController(evaluationFragmentHolder3.fragment.requireActivity(), R.id.navHostFragment);
                findNavController.navigate(R.id.action_global_productDetailFragment, bundle3);
            }
        }
    }

    @Override
    public final void setEvaluation(Evaluation evaluation) {
        this.mEvaluation = evaluation;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setListener(EvaluationFragmentHolder evaluationFragmentHolder) {
        this.mListener = evaluationFragmentHolder;
        synchronized (this) {
            // Bit 1 marks pending work, but executeBindings has nothing that depends on the
            // listener alone, because clicks read it directly.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        String optionName;
        String optionImgUrl;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Evaluation evaluation = this.mEvaluation;
        // 6 is bits 2 and 4. After setEvaluation, flags is 2: 2 & 6 = 2 reloads the image and
        // name, while 2 & 4 = 0 skips the listeners. After setListener alone, flags is 1 and both
        // tests fail.
        long evaluationChanged = flags & 6;
        // With a null evaluation, both values stay null and are still passed to the views below.
        if (evaluationChanged != 0 && evaluation != null) {
            optionName = evaluation.getOptionName();
            optionImgUrl = evaluation.getOptionImgUrl();
        } else {
            optionImgUrl = null;
            optionName = null;
        }
        // This formatting and the listener wiring depend on no variable, so they run only on a
        // full invalidation.
        if ((flags & 4) != 0) {
            MediaUtils.setFormattedText(this.commentText, "wordWithColon", "deliveryDate", null);
            this.starIcon.setOnClickListener(this.commentListener);
            this.profileImage.setOnClickListener(this.detailsListener);
            this.ratingLayout.setOnClickListener(this.productListener);
        }
        if (evaluationChanged != 0) {
            MediaUtils.loadRoundedImage(this.flagIcon, optionImgUrl);
            TextViewBindingAdapter.setText(this.footerText, optionName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone; because mask 6 includes bit 4, it also drives the evaluation
            // branch.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Variable 8 is the listener holder and 16 the evaluation; any other id returns false.
        if (8 == variableId) {
            setListener((EvaluationFragmentHolder) obj);
        } else if (16 != variableId) {
            return false;
        } else {
            setEvaluation((Evaluation) obj);
        }
        return true;
    }
}
