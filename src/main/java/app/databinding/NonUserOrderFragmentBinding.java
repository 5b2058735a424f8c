/*
 * Abstract binding for a guest order screen. It captures thirty views: text inputs for email,
 * order number, name, phone and a code; a radio group and its two buttons; a consent checkbox;
 * four material buttons; labels; header and bottom containers; and a slide-down message view. It
 * also holds an account item, the fragment and its view model as mutable fields. Concrete
 * subclasses implement setItem and setFragment. This class declares no setter for viewModel. The
 * constructor only assigns views and registers five local observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel;

public abstract class NonUserOrderFragmentBinding extends ViewDataBinding {
    public final CardView emailCard;
    public final BaseTextViewRegular emailLabel;
    public final RadioButton radioNo;
    public final RadioButton radioYes;
    public final AppCompatImageView closeIcon;
    public final BaseEditTextRegular codeInput;
    public final BaseMaterialButton applyButton;
    public final CheckBox agreeCheckbox;
    public final SlideDownMessageView messageView;
    public final LinearLayout bottomContainer;
    public final RadioGroup radioGroup;
    public final BaseEditTextRegular emailInput;
    public final BaseMaterialButton submitButton;
    public final BaseTextViewRegular orderLabel;
    public final LinearLayout formContainer;
    public final RelativeLayout headerContainer;
    public final BaseEditTextRegular nameInput;
    public final BaseEditTextRegular orderNumberInput;
    public final BaseEditTextRegular phoneInput;
    public final BaseMaterialButton cancelButton;
    public final BaseTextViewRegular errorLabel;
    public final BaseTextViewRegular hintText;
    public final BaseMaterialButton continueButton;
    public final View divider;
    public final BaseTextViewRegular subtitleText;
    public final BaseTextViewBold titleText;
    public final CardView orderCard;
    public final BaseTextView infoText;
    public final BaseTextViewBold headerText;
    public final BaseTextView agreementText;
    /**
     * These three fields have no initializer, so each is null until something assigns it.
     */
    public ItemRecyclerAccount item;
    public NonUserOrderFragment fragment;
    public NonUserOrderViewModel viewModel;

    /**
     * The thirty views are passed positionally, in an order unrelated to the field declarations:
     * radioGroup comes first and subtitleText last. Several parameters share a type: five
     * BaseEditTextRegular inputs, four BaseMaterialButtons, five BaseTextViewRegular labels and
     * two CardViews. A swapped pair of arguments therefore still compiles but binds the wrong view
     * to the field.
     */
    public NonUserOrderFragmentBinding(Object _bindingComponent, View _root, RadioGroup radioGroup, BaseMaterialButton submitButton, BaseTextViewBold titleText, BaseMaterialButton cancelButton, BaseMaterialButton continueButton, CardView emailCard, CardView orderCard, CheckBox agreeCheckbox, BaseTextView agreementText, BaseEditTextRegular emailInput, BaseEditTextRegular orderNumberInput, BaseEditTextRegular nameInput, BaseEditTextRegular phoneInput, LinearLayout formContainer, BaseTextViewRegular emailLabel, BaseTextViewRegular orderLabel, BaseTextViewRegular errorLabel, BaseEditTextRegular codeInput, BaseTextView infoText, BaseTextViewBold headerText, AppCompatImageView closeIcon, RelativeLayout headerContainer, LinearLayout bottomContainer, View divider, RadioButton radioYes, RadioButton radioNo, BaseMaterialButton applyButton, SlideDownMessageView messageView, BaseTextViewRegular hintText, BaseTextViewRegular subtitleText) {
        // The 5 is the local observable field count ViewDataBinding allocates listeners for.
        super(_bindingComponent, _root, 5);
        this.radioGroup = radioGroup;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.emailCard = emailCard;
        this.orderCard = orderCard;
        this.agreeCheckbox = agreeCheckbox;
        this.agreementText = agreementText;
        this.emailInput = emailInput;
        this.orderNumberInput = orderNumberInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.formContainer = formContainer;
        this.emailLabel = emailLabel;
        this.orderLabel = orderLabel;
        this.errorLabel = errorLabel;
        this.codeInput = codeInput;
        this.infoText = infoText;
        this.headerText = headerText;
        this.closeIcon = closeIcon;
        this.headerContainer = headerContainer;
        this.bottomContainer = bottomContainer;
        this.divider = divider;
        this.radioYes = radioYes;
        this.radioNo = radioNo;
        this.applyButton = applyButton;
        this.messageView = messageView;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(ItemRecyclerAccount Item);

    public abstract void setFragment(NonUserOrderFragment Fragment);

}
