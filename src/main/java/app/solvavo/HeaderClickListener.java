/*
 * Handles header clicks for a ComeAndGetItNowFragment in one of two modes chosen at construction.
 * Mode 0 opens ComeAndGetItNowWebActivity with a URL and header picked by the warehouse type, and
 * every other mode sends the fragment's activity a back press.
 */
package app.solvavo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.common.AppUtils;

import util.ViewUtils;

import com.belrator.android.ui.home.solvavo.ComeAndGetItNowWebActivity;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class HeaderClickListener implements View.OnClickListener {

   public final int mode;
   public final ComeAndGetItNowFragment fragment;

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 0:
            ComeAndGetItNowFragment infoFragment = this.fragment;
            int i = ComeAndGetItNowFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(infoFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            ViewUtils.preventDoubleClick(view, 1000L);
            Intent intent = new Intent(infoFragment.getContext(), ComeAndGetItNowWebActivity.class);
            String url = "";
            // A wareHouseType of 1 takes solvaVoUrl with the solvaVoInfoTitle header; any other
            // value takes fastDeliveryUrl with the fastDeliveryFromStore header.
            if (infoFragment.getWarehouseType().wareHouseType == 1) {
               String str2 = infoFragment.getWarehouseType().solvaVoUrl;
               url = str2;
               intent.putExtra("WEB_VIEW_HEADER", AppUtils.getLocalizedStringFromFragment(infoFragment, R.string.solvaVoInfoTitle));
            } else {
               String str3 = infoFragment.getWarehouseType().fastDeliveryUrl;
               url = str3;
               intent.putExtra("WEB_VIEW_HEADER", AppUtils.getLocalizedStringFromFragment(infoFragment, R.string.fastDeliveryFromStore));
            }
            // The chosen URL and header travel as two string extras on the same intent.
            intent.putExtra("COME_GET_IT_WEB_VIEW", url);
            infoFragment.startActivity(intent);
            Activity activity = infoFragment.getActivity();
            // The activity has already been started by this point; only the slide-in transition is
            // skipped when the fragment has no activity.
            if (activity != null) {
               activity.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static);
               return;
            }
            return;
         default:
            ComeAndGetItNowFragment closingFragment = this.fragment;
            int i2 = ComeAndGetItNowFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(closingFragment, "this$0");
            ComponentActivity activity2 = closingFragment.getActivity();
            // A fragment with no activity makes this click do nothing.
            if (activity2 != null) {
               activity2.onBackPressed();
               return;
            }
            return;
      }
   }

   /**
    * Any mode other than 0 selects the back-press branch.
    */
   public HeaderClickListener(ComeAndGetItNowFragment comeAndGetItNowFragment, int i) {
      this.mode = i;
      this.fragment = comeAndGetItNowFragment;
   }
}
