/*
 * Builds a dialog whose text starts as the stored approval info and is replaced by a two-part
 * linked clarification text whenever that text can be built. onCreate sets the dialog style.
 * onCreateView inflates the layout into binding, fills titleText and wires the icon. onDestroyView
 * empties cache. The listener field is assigned from outside and must be set before the icon is
 * tapped, because the click handler reads it only after dismissing the dialog.
 */
package app.sms.register;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.common.AppUtils;
import app.databinding.ItemHeaderBinding;
import app.guestcheckout.listeners.PolicyClickSpan;
import startup.FileSystemInit;
import util.ViewUtils;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

/**
 * Shows contact permission text with links, and calls listener when the icon is tapped.
 */
public final class ContactPermissionsDialogFragment extends DialogFragment {
    public static final int INSTANCE;
    public ItemHeaderBinding binding;
    /**
     * Cleared each time the view is destroyed.
     */
    public final LinkedHashMap cache;
    public DialogListener listener;

    static {
        INSTANCE = 0;
    }

    public ContactPermissionsDialogFragment() {
        super();
        this.cache = new LinkedHashMap<>();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title area; its theme
        // comes from the ContactPermissionsDialog style.
        setStyle(1, R.style.ContactPermissionsDialog);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.contact_permissions_dialog_fragment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf\u2026          false\n        )");
        // Every later access goes through this field, so the uninitialized-binding checks below
        // pass once this assignment has run.
        this.binding = (ItemHeaderBinding) inflate;
        Context context = getContext();
        ItemHeaderBinding itemHeaderBinding = this.binding;
        if (itemHeaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String approveInfo;
        // With no context the text is null. Otherwise a missing, empty or literal "null"
        // preference falls back to an empty string; for example, a stored "null" shows as blank.
        if (context != null) {
            approveInfo = "";
            String stored = context.getSharedPreferences("", Context.MODE_PRIVATE).getString("approveInfo", "");
            if (!Intrinsics.areEqual(stored, "null") && stored != null && stored.length() != 0) {
                approveInfo = stored;
            }
        } else {
            approveInfo = null;
        }
        // This text is replaced below whenever buildLinkedText returns non-null, so it only stays
        // when no linked text is built.
        itemHeaderBinding.titleText.setText(approveInfo);
        // Joins the two localized strings, colours them with the link colour resource and attaches
        // one PolicyClickSpan. A null result leaves the approveInfo text in place.
        SpannableString text = FileSystemInit.buildLinkedText(ViewUtils.listOf(new String[]{AppUtils.getLocalizedStringFromFragment(this, (int) R.string.contactClarificationText), AppUtils.getLocalizedStringFromFragment(this, (int) R.string.clarificationText)}), ContextCompat.getColor(requireContext(), R.color.c_4e8bfd), ViewUtils.singletonList(new PolicyClickSpan(this, 2)));
        if (text != null) {
            ItemHeaderBinding itemHeaderBinding2 = this.binding;
            if (itemHeaderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            itemHeaderBinding2.titleText.setText(text, TextView.BufferType.SPANNABLE);
            ItemHeaderBinding itemHeaderBinding3 = this.binding;
            if (itemHeaderBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Without LinkMovementMethod, taps on the clickable spans would not reach them.
            itemHeaderBinding3.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        ItemHeaderBinding itemHeaderBinding4 = this.binding;
        if (itemHeaderBinding4 != null) {
            itemHeaderBinding4.icon.setOnClickListener(view -> onCreateView$lambda$2(this, view));
            ItemHeaderBinding itemHeaderBinding5 = this.binding;
            if (itemHeaderBinding5 != null) {
                return itemHeaderBinding5.getRoot();
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final void onCreateView$lambda$2(ContactPermissionsDialogFragment contactPermissionsDialogFragment, View view) {
        // Dismisses first, allowing state loss so the call does not fail after state is saved,
        // then hands off to the listener. An unset listener throws
        // UninitializedPropertyAccessException after the dialog is already gone.
        contactPermissionsDialogFragment.dismissAllowingStateLoss();
        DialogListener contactListener = contactPermissionsDialogFragment.listener;
        if (contactListener != null) {
            contactListener.navigateToPolicy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
}
