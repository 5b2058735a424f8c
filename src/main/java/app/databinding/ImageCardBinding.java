/*
 * Abstract base binding around one aspect-ratio image view that also carries an image URL and a
 * label model as bound variables, set through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.santalu.aspectratioimageview.AspectRatioImageView;

import app.product.LabelModel;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final AspectRatioImageView image;
    public String imageUrl;
    public LabelModel label;

    public ImageCardBinding(final Object o, final View view, final AspectRatioImageView image) {
        super(o, view, 0);
        this.image = image;
    }

    public abstract void setImageUrl(final String imageUrl);

    public abstract void setLabel(final LabelModel label);
}
