/*
 * Reports a chosen product Size together with its int position in a list.
 */
package app.callbacks;

import com.belrator.android.network.model.productDetail.Size;

public interface SizeSelectionCallback {

    void onSizeSelected(Size size, int position);
}
