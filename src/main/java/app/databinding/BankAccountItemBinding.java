/*
 * Abstract binding for a bank-account item view. It holds the item's two images and three text
 * views and declares setters for the position, callback and bank account, which a concrete
 * subclass implements to push those values into the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.profile.refund.BankAccountCallback;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.BankAccount;

public abstract class BankAccountItemBinding extends ViewDataBinding {

    public final AppCompatImageView arrowImage;

    public final AppCompatImageView logoImage;

    public final BaseTextViewRegular numberText;

    public final BaseTextViewSemiBold titleText;

    public final BaseTextViewRegular subtitleText;

    public int mPosition;

    public BankAccountCallback mCallback;

    public BankAccount mBankAccount;

    /**
     * The parameters come in a different order from the field declarations: subtitleText comes
     * before titleText, and the binding component comes last.
     */
    public BankAccountItemBinding(View _root
        , AppCompatImageView arrowImage
        , AppCompatImageView logoImage
        , BaseTextViewRegular numberText
        , BaseTextViewRegular subtitleText
        , BaseTextViewSemiBold titleText
        , Object _bindingComponent
    ) {
        // The 1 tells ViewDataBinding how many local observable fields this binding tracks.
        super(_bindingComponent, _root, 1);
        this.arrowImage = arrowImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.numberText = numberText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPosition(int position);

    public abstract void setCallback(BankAccountCallback Callback);

    public abstract void setBankAccount(BankAccount BankAccount);

}
