/*
 * Wraps a barcode callback for a DecoratedBarcodeView. Candidate result points are first added to
 * the view's viewfinder and then passed on, while decoded results go straight to the wrapped
 * callback.
 */
package app.scanner;

import com.google.zxing.ResultPoint;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.Iterator;
import java.util.List;

public final class BarcodeCallbackProxy implements BarcodeCallback {
    public final DecoratedBarcodeView view;
    public final BarcodeCallback delegate;

    public BarcodeCallbackProxy(DecoratedBarcodeView decoratedBarcodeView, BarcodeCallback barcodeCallback) {
        this.view = decoratedBarcodeView;
        this.delegate = barcodeCallback;
    }

    @Override
    public final void possibleResultPoints(List list) {
        // Each element must be a ResultPoint or the cast throws ClassCastException.
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultPoint point = (ResultPoint) next;
            ViewfinderView viewfinderView = this.view.getViewFinder();
            // The viewfinder keeps at most 20 candidate points.
            viewfinderView.addPossibleResultPoint(point);
        }
        // The delegate receives the same list object, but only after all points have been added to
        // the viewfinder. An element that is not a ResultPoint throws before the delegate is
        // called.
        this.delegate.possibleResultPoints(list);
    }

    @Override
    public final void barcodeResult(BarcodeResult barcodeResult) {
        this.delegate.barcodeResult(barcodeResult);
    }
}
