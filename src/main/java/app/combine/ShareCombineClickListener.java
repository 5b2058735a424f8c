/*
 * Handles the share button on a ShopToLookFragment. On click it reads the fragment's model id,
 * option id, mix-and-match flag and the optional "CATEGORY_TREE" argument. Below API level 30
 * these fill a ShareBottomSheet shown through the parent fragment manager. From API level 30 on,
 * the share goes through CoroutineLauncher.shareCombine with the fragment's own context.
 */
package app.combine;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.common.AppUtils;
import app.share.ShareBottomSheet;
import coroutines.CoroutineLauncher;
import com.belrator.android.network.model.product.IShareCombineButtonClick;
import com.belrator.android.ui.combine.ShopToLookFragment;
import android.content.ContextWrapper;

import java.io.Serializable;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShareCombineClickListener implements IShareCombineButtonClick {
    public final ShopToLookFragment fragment;
    /**
     * Holds the wrapper given to the constructor; it is used only to look up the localized share
     * title.
     */
    public final Context context;

    public ShareCombineClickListener(ShopToLookFragment fragment, ContextWrapper fragmentContextWrapper) {
        this.fragment = fragment;
        this.context = fragmentContextWrapper;
    }

    @Override // com.belrator.android.network.model.product.IShareCombineButtonClick
    public final void onShareCombineButtonClicked() {
        ShopToLookFragment shopToLookFragment = this.fragment;
        // Both ids may be null; they are passed on unchecked to either share path.
        Integer modelId = shopToLookFragment.modelId;
        Integer optionId = shopToLookFragment.optionId;
        Bundle arguments = shopToLookFragment.getArguments();
        // This is null when the fragment has no arguments or has no entry under this key.
        Serializable serializable = arguments != null ? arguments.getSerializable("CATEGORY_TREE") : null;
        Context context = this.context;
        // Throws if the constructor was given a null wrapper.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String localizedStringFromContext = AppUtils.getLocalizedStringFromContext(context, R.string.shareCombine);
        // The branch depends on the running platform level, not on the fragment's state.
        if (Build.VERSION.SDK_INT < 30) {
            ShareBottomSheet shareBottomSheet = new ShareBottomSheet(null, modelId, optionId, null, serializable, null, localizedStringFromContext, null, this.fragment.isMixAndMatch, 33);
            // The sheet is shown in the parent fragment manager, so it is hosted next to this
            // fragment rather than inside it.
            shareBottomSheet.show(this.fragment.getParentFragmentManager(), shareBottomSheet.getTag());
        } else {
            // requireContext throws if the fragment is not attached, so the click must arrive
            // while it is attached.
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // This path uses the generic share title and does not pass the category tree.
            CoroutineLauncher.shareCombine(requireContext, AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.share), modelId, optionId, this.fragment.isMixAndMatch);
        }
    }
}
