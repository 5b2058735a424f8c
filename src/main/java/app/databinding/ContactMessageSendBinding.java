/*
 * Declares the layout binding for a message send screen: a send button and a back icon are fixed
 * as final view references in the constructor, and a concrete subclass supplies the setter for the
 * fragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.ui.profile.help.valvaLixForm.ContactMessageSendFragment;

public abstract class ContactMessageSendBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BaseButton sendButton;
    @NonNull
    public final ImageView backIcon;

    // variables
    public ContactMessageSendFragment fragment;

    //root
    public ContactMessageSendBinding(@Nullable Object object, @NonNull View root, BaseButton sendButton, ImageView backIcon) {
        // A local field count of 0 tells ViewDataBinding that this base class registers no
        // observable fields.
        super(object, root, 0);

        // views
        this.sendButton = sendButton;
        this.backIcon = backIcon;
    }

    // variable methods
    public abstract void setFragment(@Nullable ContactMessageSendFragment fragment);
}
