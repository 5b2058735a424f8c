/*
 * Shows the last order summaries in a dialog list and forwards a chosen item to a listener. The
 * constructor hands the same ArrayList to the adapter that the field orderSummaries holds.
 * onViewCreated refills that list from the summaries passed under LAST_ORDER_SUMMARY_BUNDLE_KEY
 * and then notifies the adapter. The close icon dismisses the dialog. OrderStatusItemCallback also
 * dismisses before forwarding the item to the listener field.
 */
package app.sms.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.databinding.RecyclerListBinding;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ro.belrator.global.R;

public final class LastOrderStatusDialogFragment extends HiltDialogFragment {
    public final MultiTypeAdapter adapter;
    public RecyclerListBinding binding;
    /**
     * Set by the host; while it is null, an item choice only dismisses the dialog.
     */
    public OrderStatusListener listener;
    /**
     * Passed to the adapter at construction and final, so its contents are replaced in place
     * rather than the list being reassigned.
     */
    public final ArrayList orderSummaries;
    /**
     * Holds the summaries read from the arguments; it stays an empty list when none are given.
     */
    public ArrayList summaryList;
    public final LinkedHashMap viewCache;

    public LastOrderStatusDialogFragment() {
        ArrayList arrayList = new ArrayList();
        this.orderSummaries = arrayList;
        this.adapter = new MultiTypeAdapter(arrayList, 6);
        this.summaryList = new ArrayList();
        this.viewCache = new LinkedHashMap();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the LastOrderStatusDialog theme.
        setStyle(1, R.style.LastOrderStatusDialog);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.last_order_status_dialog_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf…          false\n        )");
        this.binding = (RecyclerListBinding) inflate;
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerListBinding recyclerListBinding = this.binding;
        if (recyclerListBinding != null) {
            // Lets the binding observe LiveData on this fragment's lifecycle.
            recyclerListBinding.setLifecycleOwner(this);
            if (this.binding != null) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    Serializable serializable = arguments.getSerializable("LAST_ORDER_SUMMARY_BUNDLE_KEY");
                    if (serializable != null) {
                        List list = null;
                        // A value that is not a List is ignored, leaving summaryList as it was.
                        if (!(serializable instanceof List)) {
                            serializable = null;
                        }
                        if (serializable != null) {
                            list = (List) serializable;
                        }
                        if (list != null) {
                            this.summaryList = (ArrayList) list;
                        }
                    }
                }
                // Looks in viewCache first. On a miss it searches the inflated view for
                // orderStatusClose and caches the view it finds.
                View closeView = (View) this.viewCache.get(Integer.valueOf(R.id.orderStatusClose));
                if (closeView == null) {
                    View root = getView();
                    if (root != null && (closeView = root.findViewById(R.id.orderStatusClose)) != null) {
                        this.viewCache.put(Integer.valueOf(R.id.orderStatusClose), closeView);
                    } else {
                        closeView = null;
                    }
                }
                ((AppCompatImageView) closeView).setOnClickListener(v -> dismiss());
                RecyclerListBinding recyclerListBinding2 = this.binding;
                if (recyclerListBinding2 != null) {
                    RecyclerView recyclerView = recyclerListBinding2.recyclerView;
                    recyclerView.setAdapter(this.adapter);
                    // Set on every view creation, so adapter callbacks reach this fragment's
                    // dismiss and listener.
                    this.adapter.listener = new OrderStatusItemCallback(this);
                    // Clearing before addAll keeps a recreated view from showing each summary
                    // twice.
                    this.orderSummaries.clear();
                    this.orderSummaries.addAll(this.summaryList);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
