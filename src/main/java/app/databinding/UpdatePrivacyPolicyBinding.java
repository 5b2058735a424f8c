/*
 * Declares the binding for an updated privacy policy screen: accept and decline texts, an agree
 * checkbox, a web view for the policy and a slide-down message view are fixed in the constructor.
 * The class declares no setter for viewModel, which leaves the public field as its only access
 * point.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel;

public abstract class UpdatePrivacyPolicyBinding extends ViewDataBinding
{
    // views
    @NonNull
    public  final BaseTextViewBold acceptText;
    @NonNull
    public  final BaseTextViewBold declineText;
    @NonNull
    public  final CheckBox agreeCheckBox;

    @NonNull
    public final WebView policyWebView;
    @NonNull
    public final SlideDownMessageView messageView;


    // variables
    public UpdatePrivacyPolicyViewModel viewModel;

    //root
    public UpdatePrivacyPolicyBinding(@Nullable Object object, @NonNull View root, BaseTextViewBold acceptText,
                                      BaseTextViewBold declineText, CheckBox agreeCheckBox, WebView policyWebView, SlideDownMessageView messageView)
    {
        // A count of 2 reserves two observable local field slots for the subclass.
        super(object, root, 2);

        this.acceptText = acceptText;
        this.declineText = declineText;
        this.agreeCheckBox = agreeCheckBox;
        this.policyWebView = policyWebView;
        this.messageView = messageView;
    }
}
