/*
 * Declares the binding for a help screen. It exposes seventeen layout views as final fields and
 * carries a help entity and a view model in mutable public fields. Subclasses pass the views to
 * the constructor by position. Only the help entity has an abstract setter, so the view model is
 * reached only by direct field access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.HelpEntity;
import com.belrator.android.ui.profile.help.HelpViewModel;

public abstract class HelpBinding extends ViewDataBinding {
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final ConstraintLayout headerLayout;
    
    @NonNull
    public final BaseTextViewRegular titleText;
    
    @NonNull
    public final ImageView topImage;
    
    @NonNull
    public final ImageView bottomImage;
    
    /**
     * The seven item layouts share one type and are told apart only by constructor position.
     * Swapping two of those arguments compiles but wires the wrong rows.
     */
    @NonNull
    public final LinearLayout itemLayout1;
    
    @NonNull
    public final LinearLayout itemLayout2;
    
    @NonNull
    public final LinearLayout itemLayout3;
    
    @NonNull
    public final LinearLayout itemLayout4;
    
    @NonNull
    public final LinearLayout itemLayout5;
    
    @NonNull
    public final LinearLayout itemLayout6;
    
    @NonNull
    public final LinearLayout itemLayout7;
    
    /**
     * titleText, bodyText1, bodyText2 and footerText share BaseTextViewRegular, so the same
     * positional risk applies to them. boldText's distinct type makes a swap with it fail to
     * compile.
     */
    @NonNull
    public final BaseTextViewRegular bodyText1;
    
    @NonNull
    public final BaseTextViewRegular bodyText2;
    
    @NonNull
    public final BaseTextViewBold boldText;
    
    @NonNull
    public final BaseTextViewRegular footerText;

    /**
     * Writing this field directly bypasses setHelp. Reading it returns whatever was last assigned.
     */
    public HelpEntity help;

    /**
     * No setter is declared for viewModel, so callers assign it directly.
     */
    public HelpViewModel viewModel;

    public HelpBinding(Object _bindingComponent, View _root, 
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout, 
        BaseTextViewRegular titleText, ImageView topImage, ImageView bottomImage, 
        LinearLayout itemLayout1, LinearLayout itemLayout2, LinearLayout itemLayout3, 
        LinearLayout itemLayout4, LinearLayout itemLayout5, LinearLayout itemLayout6, 
        LinearLayout itemLayout7, BaseTextViewRegular bodyText1, BaseTextViewRegular bodyText2, 
        BaseTextViewBold boldText, BaseTextViewRegular footerText) {
        // Zero means the superclass keeps no observed local fields for this binding.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.itemLayout5 = itemLayout5;
        this.itemLayout6 = itemLayout6;
        this.itemLayout7 = itemLayout7;
        this.bodyText1 = bodyText1;
        this.bodyText2 = bodyText2;
        this.boldText = boldText;
        this.footerText = footerText;
    }

    public abstract void setHelp(@Nullable com.belrator.android.network.entity.HelpEntity help);
}
