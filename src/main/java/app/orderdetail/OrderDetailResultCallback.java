/*
 * Activity-result handler for OrderDetailFragment, whose type picks the reaction. Type 0 handles a
 * document-save result: on RESULT_OK it opens the returned Uri for writing and stores the bytes of
 * the fragment's pendingRequest body there. Any other type reacts to RESULT_CANCELED by reloading
 * the current order through OrderDetailViewModel, provided an orderId is set.
 */
package app.orderdetail;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import okhttp3.ResponseBody;

import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel;

import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final OrderDetailFragment fragment;

    public OrderDetailResultCallback(OrderDetailFragment orderDetailFragment, int type) {
        this.type = type;
        this.fragment = orderDetailFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.type) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                int i = OrderDetailFragment.DEFAULT_VALUE;
                OrderDetailFragment orderDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(orderDetailFragment, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled picker writes nothing.
                if (activityResult.getResultCode() == -1) {
                    try {
                        ContentResolver contentResolver = orderDetailFragment.requireActivity().getContentResolver();
                        Intent data = activityResult.getData();
                        Uri uri = data != null ? data.getData() : null;
                        // Throws when the result carries no Uri. The exception lands in the catch
                        // below and is only logged.
                        Intrinsics.checkNotNull(uri);
                        OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                        if (openOutputStream != null) {
                            try {
                                ResponseBody pendingRequest = orderDetailFragment.pendingRequest;
                                // bytes() reads the whole body into memory. A null pendingRequest
                                // makes write throw, and that exception is also caught and logged.
                                openOutputStream.write(pendingRequest != null ? pendingRequest.bytes() : null);
                            } finally {
                                // The finally closes the stream even when reading the body or
                                // writing fails.
                                openOutputStream.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.d("OrderDetailFragment", String.valueOf(e.getMessage()));
                    }
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                int i2 = OrderDetailFragment.DEFAULT_VALUE;
                OrderDetailFragment orderDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(orderDetailFragment2, "this$0");
                // 0 is Activity.RESULT_CANCELED. An orderId of 0 means no order id is set, so
                // nothing is refetched.
                if (activityResult2.getResultCode() == 0 && orderDetailFragment2.orderId != 0) {
                    OrderDetailViewModel orderDetailViewModel = orderDetailFragment2.getOrderDetailViewModel();
                    int orderId = orderDetailFragment2.orderId;
                    orderDetailViewModel.getClass();
                    // Runs OrderDetailLoader for the same orderId in the ViewModel's scope, so the
                    // reload is cancelled if the ViewModel is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderDetailViewModel), null, new OrderDetailLoader(orderDetailViewModel, orderId, null), 3);
                    return;
                }
                return;
        }
    }
}
