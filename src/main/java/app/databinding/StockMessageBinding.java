/*
 * Abstract binding for a stock message layout with an action button, a bold title, an icon, a
 * RecyclerView and two regular text views. It also holds a StockMessage field that concrete
 * subclasses handle through setStockMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.StockMessage;

public abstract class StockMessageBinding extends ViewDataBinding {
    public final BaseButton actionButton;
    public final BaseTextViewRegular descriptionText;
    public final BaseTextViewRegular footerText;
    public final ImageView icon;
    public final RecyclerView list;
    public final BaseTextViewBold titleText;
    public StockMessage stockMessage;

    /**
     * The parameter order (actionButton, titleText, icon, list, descriptionText, footerText)
     * differs from the field order. descriptionText and footerText share a type, so swapping them
     * compiles but wires the wrong view. The 0 means no observable fields are registered.
     */
    public StockMessageBinding(Object _bindingComponent, View _root, BaseButton actionButton, BaseTextViewBold titleText, ImageView icon, RecyclerView list, BaseTextViewRegular descriptionText, BaseTextViewRegular footerText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.icon = icon;
        this.list = list;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public abstract void setStockMessage(StockMessage StockMessage);

}
