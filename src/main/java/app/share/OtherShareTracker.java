/*
 * Records one product share, labelled "Other", as a coroutine body. The constructor captures the
 * context, the share sheet and an id. create rebuilds an identical instance around a new
 * continuation, and invoke runs that instance's invokeSuspend directly. invokeSuspend logs the
 * share through AnalyticsEvents from the sheet's product, extra, extraFlag and subtitle. Only if
 * the context is non-null does it then send an ADJUST_EVENT_TOKEN event carrying the model code.
 * Nothing suspends, so the work completes in one step and returns Unit.
 */
package app.share;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.model.productDetail.ProductModel;

import app.analytics.AnalyticsEvents;
import tracking.AdjustTracker;

public final class OtherShareTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final ShareBottomSheet shareDialog;
    /**
     * ShareOptionClickListener.shareWithChooser passes its variant id here, so the logged id is
     * the variant's.
     */
    public final int productId;

    public OtherShareTracker(final Context context, final ShareBottomSheet shareDialog, final int productId, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.shareDialog = shareDialog;
        this.productId = productId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new OtherShareTracker(this.context, this.shareDialog, this.productId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((OtherShareTracker)this.create(o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Throws if the incoming result is a failure; the single step is started with Unit, so it
        // passes.
        kotlin.ResultKt.throwOnFailure(o);
        final Context context = this.context;
        final ShareBottomSheet shareDialog = this.shareDialog;
        AnalyticsEvents.logShareProductDetail(context, shareDialog.product, shareDialog.extra, shareDialog.extraFlag, String.valueOf(this.productId), shareDialog.subtitle, "Other");
        final ProductModel product = shareDialog.product;
        String modelCode;
        // A missing product does not stop the event; its product_id parameter is just null.
        if (product != null) {
            modelCode = product.getModelCode();
        }
        else {
            modelCode = null;
        }
        final Context context2 = this.context;
        if (context2 != null) {
            final String token = "ADJUST_EVENT_TOKEN";
            final String key = "product_id";
            final AdjustEvent adjustEvent = new AdjustEvent(token);
            // product_id is added after AdjustTracker.addCommonParameters and before Adjust.trackEvent. A null
            // model code is added as is.
            AdjustTracker.addCommonParameters(context2, adjustEvent);

            adjustEvent.addCallbackParameter(key, modelCode);
            adjustEvent.addPartnerParameter(key, modelCode);
            Adjust.trackEvent(adjustEvent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
