/*
 * Binds an Evaluation to a list row: it loads the option image, shows the option name and a fixed
 * delivery-date label, and turns taps into navigation on the navHostFragment controller. Source 1
 * sends the evaluation's model id, option id and comment title, while source 2 sends the whole
 * evaluation. Both paths read the view model and evaluation at tap time and navigate through the
 * view model's fragment. Dirty bit 0x1 is the view model, 0x2 the evaluation and 0x4 a full
 * invalidation.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.media.MediaUtils;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.profile.evaluations.EvaluationViewModel;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.Evaluation;

import ro.belrator.global.R;

public final class EvaluationItemBinding extends EvaluationBinding2 implements ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This view has an id but no binding tag. Index 5 of the mapBindings array is passed to
        // the super constructor as its title view.
        sViewsWithIds.put(R.id.deliveryDateText, 5);
    }
    public final BaseTextViewRegular optionNameText;
    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    // Callback Listeners
    // sourceId 1 opens the product detail, sourceId 2 opens the evaluation screen
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                EvaluationViewModel viewModel = mViewModel;
                Evaluation evaluation = mEvaluation;
                // Only the view model is checked here; the evaluation goes into the bundle as it
                // is, null included.
                if (viewModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EVALUATION_COMMENT", evaluation);
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity.
                    FragmentActivity activity = viewModel.fragment.requireActivity();
                    Navigation.findNavController(activity, R.id.navHostFragment)
                            .navigate(R.id.action_waitingEvaluationFragment_to_productEvaluationFragment, bundle);
                }
            }
        } else {
            // localize variables for thread safety
            EvaluationViewModel viewModel = mViewModel;
            Evaluation evaluation = mEvaluation;
            if (viewModel != null && evaluation != null) {
                Integer evaluationGetOptionId = evaluation.getOptionId();
                Integer evaluationGetModelId = evaluation.getModelId();
                String evaluationGetCommentTitle = evaluation.getCommentTitle();
                Bundle bundle = new Bundle();
                bundle.putString("previousScreen", "Order detail");
                // The ids are added only when present, so the destination sees a missing key
                // rather than a default. Example: model id 42 with no option id gives
                // previousScreen, modelId 42 and title, with no optionId entry; title is put even
                // when null.
                if (evaluationGetModelId != null) {
                    bundle.putInt("modelId", evaluationGetModelId);
                }
                if (evaluationGetOptionId != null) {
                    bundle.putInt("optionId", evaluationGetOptionId);
                }
                bundle.putString("title", evaluationGetCommentTitle);
                FragmentActivity activity = viewModel.fragment.requireActivity();
                Navigation.findNavController(activity, R.id.navHostFragment)
                        .navigate(R.id.action_global_productDetailFragment, bundle);
            }
        }
    }

    public EvaluationItemBinding(View root, DataBindingComponent bindingComponent) {
        // The six slots are 0 to 4 from the layout's binding tags and 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EvaluationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list writes the delivery date into the base's title view, so that is deliveryDateText;
        // the product name has its own view, optionNameText.
        super(bindingComponent, root
            , (BaseTextViewRegular) bindings[2]
            , (BaseTextViewRegular) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (BaseTextViewRegular) bindings[5]
            );
        // optionNameText is taken from slot 2, the same view passed to the base class as its first
        // view.
        this.optionNameText = (BaseTextViewRegular) bindings[2];
        // Each view's binding tag is cleared once mapBindings has found it; setRootTag then puts
        // this binding on the root.
        this.messageText.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.optionNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (8 == variableId) {
            setViewModel((EvaluationViewModel) variable);
        }
        else if (16 == variableId) {
            setEvaluation((Evaluation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(EvaluationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in no view mask below, so a view model change alone updates nothing on
            // screen; the view model matters only when a tap is handled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setEvaluation(Evaluation Evaluation) {
        this.mEvaluation = Evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a setter that runs during this
            // pass from losing its bit.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // evaluation
        Evaluation evaluation = mEvaluation;
        // Mask 0x6 is the evaluation bit or the full-invalidation bit. Example: after
        // setEvaluation alone the flags are 0x2, so the image and name refresh while the label and
        // listeners stay as set.
        long evaluationDirtyFlags = dirtyFlags & 0x6L;
        // evaluation.getOptionName()
        String evaluationGetOptionName;
        // evaluation.getOptionImgUrl()
        String evaluationGetOptionImgUrl;

        if (evaluationDirtyFlags != 0 && evaluation != null) {
            evaluationGetOptionName = evaluation.getOptionName();
            evaluationGetOptionImgUrl = evaluation.getOptionImgUrl();
        } else {
            // With a null evaluation both values stay null and are still written to the views
            // whenever the mask is set.
            evaluationGetOptionImgUrl = null;
            evaluationGetOptionName = null;
        }
        // The label and both listeners use no variable, so they are applied only on full
        // invalidation, which the constructor requests once; containerLayout gets source id 2 and
        // rootLayout source id 1.
        if ((dirtyFlags & 0x4L) != 0) {
            MediaUtils.setFormattedText(this.messageText, "wordWithColon", "deliveryDate", null);
            this.containerLayout.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if (evaluationDirtyFlags != 0) {
            MediaUtils.loadRoundedImage(this.iconImage, evaluationGetOptionImgUrl);
            TextViewBindingAdapter.setText(this.optionNameText, evaluationGetOptionName);
        }
    }
}
