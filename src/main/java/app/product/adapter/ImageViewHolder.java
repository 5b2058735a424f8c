/*
 * Holds a recycled row view and caches its R.id.productImage ImageView so binding does not search
 * the view tree again.
 */
package app.product.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // findViewById returns null if the inflated layout lacks this id, and ImageAdapter would
        // then fail when it sets the click listener.
        imageView = itemView.findViewById(R.id.productImage);
    }
}
