/*
 * Declares the view fields and the fragment variable shared by help-fragment bindings. A concrete
 * subclass supplies the views it mapped and implements setFragment. The final view fields are
 * assigned once in the constructor, and ViewDataBinding is told that zero observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.ui.profile.help.HelpFragment;

public abstract class HelpFragmentBinding extends ViewDataBinding {
    /**
     * Left non-final so that a setFragment implementation can store the bound fragment here.
     */
    public HelpFragment fragment;
    public final ImageView backButton;
    public final ImageView callIcon;
    public final Group customerServicesGroup;
    public final ImageView telegramIcon;
    public final BaseTextViewMedium titleText;
    public final BaseTextViewMedium subtitleText;

    public HelpFragmentBinding(
        Object _bindingComponent,
        View _root,
        ImageView backButton,
        ImageView callIcon,
        Group customerServicesGroup,
        ImageView telegramIcon,
        BaseTextViewMedium titleText,
        BaseTextViewMedium subtitleText
    ) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.callIcon = callIcon;
        this.customerServicesGroup = customerServicesGroup;
        this.telegramIcon = telegramIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setFragment(HelpFragment fragment);
}
