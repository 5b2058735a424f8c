/*
 * Abstract binding base that keeps four label views passed in by a subclass, plus four plain
 * variables for text, selection, enabled state and a StoreViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.StoreViewModel;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewMedium;

public abstract class LabelBinding extends ViewDataBinding {
    public final BaseTextViewMedium subtitleText;
    public final BaseTextViewBold headingText;
    public final BaseTextViewLight captionText;
    public final AppCompatImageView iconImage;
    public String text;
    public Boolean isSelected;
    public Boolean isEnabled;
    public StoreViewModel viewModel;

    public LabelBinding(Object obj, View view, BaseTextViewMedium baseTextViewMedium, BaseTextViewBold baseTextViewBold, BaseTextViewLight baseTextViewLight, AppCompatImageView appCompatImageView) {
        // The 0 means no observable fields are tracked here, so assigning text, isSelected,
        // isEnabled or viewModel directly does not by itself schedule a rebind.
        super(obj, view, 0);
        this.subtitleText = baseTextViewMedium;
        this.headingText = baseTextViewBold;
        this.captionText = baseTextViewLight;
        this.iconImage = appCompatImageView;
    }
}
