/*
 * Base binding for a store item: four text views kept in final fields, plus a public store field
 * alongside the abstract setStore.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.store.Store;

public abstract class StoreBinding extends ViewDataBinding
{

    public StoreBinding(Object dataBindingComponent, View view, BaseTextViewRegular basetextviewregular, BaseTextViewSemiBold basetextviewsemibold, BaseTextViewRegular basetextviewregular1, BaseTextViewRegular basetextviewregular2)
    {
        // The 1 reserves one local observable field slot in ViewDataBinding, where the other bases
        // here pass 0.
        super(dataBindingComponent, view, 1);
        firstText = basetextviewregular;
        secondText = basetextviewsemibold;
        thirdText = basetextviewregular1;
        fourthText = basetextviewregular2;
    }

    public abstract void setStore(Store store);

    public final BaseTextViewRegular firstText;
    public final BaseTextViewRegular fourthText;
    public final BaseTextViewSemiBold secondText;
    public Store store;
    public final BaseTextViewRegular thirdText;
}
