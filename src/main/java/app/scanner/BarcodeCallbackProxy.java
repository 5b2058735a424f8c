package app.scanner;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.Iterator;
import java.util.List;

import barcode.ScanPoint;

public final class BarcodeCallbackProxy implements BarcodeCallback {
    public final DecoratedBarcodeView view;
    public final BarcodeCallback delegate;

    public BarcodeCallbackProxy(DecoratedBarcodeView decoratedBarcodeView, BarcodeCallback barcodeCallback) {
        this.view = decoratedBarcodeView;
        this.delegate = barcodeCallback;
    }

    @Override
    public final void onPossibleResults(List list) {
        // Each element must be a ScanPoint or the cast throws ClassCastException.
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ScanPoint point = (ScanPoint) next;
            ViewfinderView viewfinderView = this.view.viewFinder;
            // The viewfinder keeps at most 20 candidate points.
            if(viewfinderView.possibleResultPoints.size() < 20) {
                viewfinderView.possibleResultPoints.add(point);
            }
        }
        // The delegate always receives the full list, including points the viewfinder dropped once
        // it held 20.
        this.delegate.onPossibleResults(list);
    }

    /**
     * Final results bypass the viewfinder and go straight to the delegate.
     */
    @Override
    public final void onResult(BarcodeResult barcodeResult) {
        this.delegate.onResult(barcodeResult);
    }
}
