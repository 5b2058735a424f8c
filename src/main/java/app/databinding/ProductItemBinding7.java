/*
 * Binds a product item card: an image loaded from a URL and a click on the whole card. setImageUrl
 * and setLabel each store their value, set a dirty bit, notify the property change and request a
 * rebind; setVariable routes ids 33 and 8 to them. executeBindings loads the image when the URL
 * bit or the full-rebind bit is pending, and attaches the click listener only on a full rebind. A
 * click reads the label at that moment and forwards its product to the selection callback.
 */
package app.databinding;

import app.media.MediaUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ProductSelectionCallback;
import app.product.LabelModel;
import click.ClickHandler;
import click.ClickListener;
import com.belrator.android.network.model.product.Product;
import com.santalu.aspectratioimageview.AspectRatioImageView;
import logging.ProductItem;

public final class ProductItemBinding7 extends ImageCardBinding
    implements ClickHandler {

    // bit 1: image url, bit 2: label, bit 4: full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback1;

    public ProductItemBinding7(View view, DataBindingComponent dataBindingComponent)
    {
        // No id map is needed: the only two views, the root and the image, are both tagged and
        // fill slots 0 and 1.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ProductItemBinding7(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        super(dataBindingComponent, view, (AspectRatioImageView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        image.setTag(null);
        setRootTag(view);
        // The ClickListener calls back into _internalCallbackOnClick with id 1. It is created
        // before invalidateAll so it exists before any bind attaches it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view)
    {
        // A null label makes the click do nothing. A non-null label is cast to ProductItem without
        // a check, and every position, 0 or not, leads to the same onProductSelected call on its
        // owner.
        LabelModel labelmodel = label;
        boolean flag;
        if(labelmodel != null)
            flag = true;
        else
            flag = false;
        if(flag) {
            ProductItem productitem = (ProductItem) labelmodel;
            int position = productitem.position;
            Product product = productitem.product;
            ProductSelectionCallback owner = productitem.owner;
            switch(position) {
                case 0:
                    owner.onProductSelected(product);
                    break;
                default:
                    owner.onProductSelected(product);
                    break;
            }
        }
    }

    @Override
    public final void executeBindings()
    {
        long l1;
        synchronized(this) {
            l1 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String s = imageUrl;
        // Mask 5 is bit 1 (URL changed) plus bit 4 (full rebind). After setImageUrl alone, l1 is
        // 1, so the image reloads but the listener is not set again.
        long l = 5L & l1;
        if((l1 & 4L) != 0L) {
            mboundView0.setOnClickListener(mCallback1);
        }
        if(l != 0L) {
            MediaUtils.loadSmallRoundedImage(image, s);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final void setImageUrl(String s)
    {
        imageUrl = s;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setLabel(LabelModel labelmodel)
    {
        label = labelmodel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        if(33 == i)
        {
            String s = (String)obj;
            setImageUrl(s);
        } else
        {
            if(8 != i)
                return false;
            LabelModel labelmodel = (LabelModel)obj;
            setLabel(labelmodel);
        }
        return true;
    }
}
