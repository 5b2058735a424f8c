/*
 * Holds the views of a maintenance notice: the title and message views, and a nullable messages
 * variable whose setter is left to a subclass, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.entity.MaintenanceModeMessages;

public abstract class MaintenanceBinding extends ViewDataBinding {

    @NonNull
    public final BaseTextView titleText;

    @NonNull
    public final BaseTextViewBold messageText;

    /**
     * Starts as null, and nothing here assigns it.
     */
    public MaintenanceModeMessages messages;

    public MaintenanceBinding(Object obj, View view, BaseTextView titleText, BaseTextViewBold messageText) {
        super(obj, view, 0);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setMessages(@Nullable MaintenanceModeMessages maintenanceModeMessages);
}
