/*
 * Shows one image per entry of imageUrls in a RecyclerView, loading each into the holder's
 * ImageView through AnalyticsEvents.loadRoundedImage. The constructor decides the mode: the
 * single-list one turns on photo-view, which picks the photo-view layout and ignores clicks. The
 * three-argument one picks the plain layout and stores a click handler and a second list. The
 * adapter is itself the click listener set on every bound image, so all item clicks share one
 * onClick path.
 */
package app.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.callbacks.ViewListCallback;
import app.productdetail.PhotoClickHandler;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> implements View.OnClickListener {
    /**
     * Raw list whose elements are cast to String when bound, so any non-String entry throws
     * ClassCastException in onBindViewHolder.
     */
    public List imageUrls;
    public List secondImageList;
    /**
     * Fixed at construction: true only for the single-list constructor, and it drives both the
     * layout choice and whether clicks do anything.
     */
    public final boolean photoViewEnabled;

    public ViewListCallback photoViewListener;

    public ImageAdapter(List imageList) {
        this.imageUrls = imageList;
        this.photoViewEnabled = true;
    }

    public ImageAdapter(ArrayList imageList, ArrayList sizeList, PhotoClickHandler clickHandler) {
        this.imageUrls = imageList;
        this.photoViewEnabled = false;
        this.photoViewListener = clickHandler;
        this.secondImageList = sizeList;
    }

    @Override
    public void onClick(View view) {
        // In photo-view mode a click is ignored, since that constructor sets no listener or second
        // list.
        if (!photoViewEnabled) {
            ViewListCallback listener = photoViewListener;

            // A null handler passed to the three-argument constructor surfaces here, on the first
            // click, as an uninitialized-property exception.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iPhotoView");
                throw null;
            }

            Intrinsics.checkNotNull(view);

            if (secondImageList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secondImageList");
                throw null;
            }

            // The callback gets the clicked view and the whole second list, not the item position.
            listener.onItemsBound(view, secondImageList);
        }

    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = null;

        // Both layouts must contain R.id.productImage, because ImageViewHolder looks it up and
        // binding calls setOnClickListener on it.
        if (photoViewEnabled) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            int layoutRes = R.layout.image_adapter_item_layout_photoview;
            boolean attachToRoot = false;
            view = inflater.inflate(layoutRes, viewGroup, attachToRoot);
        } else {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            int layoutRes = R.layout.image_adapter_item_layout;
            boolean attachToRoot = false;
            view = inflater.inflate(layoutRes, viewGroup, attachToRoot);
        }

        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder imageViewHolder, int i) {
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");

        ImageView imageView = imageViewHolder.imageView;
        imageView.setOnClickListener(this);
        Context context = imageViewHolder.itemView.getContext();
        Object presentableImageUrl = imageUrls. get(i);
        AnalyticsEvents.loadRoundedImage(context, (String) presentableImageUrl, imageView);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
