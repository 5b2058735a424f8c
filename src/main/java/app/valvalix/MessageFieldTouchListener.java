/*
 * While the contact form's message field has focus, this touch handler asks the touched view's
 * parent not to intercept touches, so the parent does not take them over from the field. It
 * returns true only for an ACTION_SCROLL event while that field is focused, after lifting the
 * request again; every other event returns false.
 */
package app.valvalix;

import android.view.MotionEvent;
import android.view.View;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;

import ro.belrator.global.R;

public final class MessageFieldTouchListener implements View.OnTouchListener {
    public final ValvaLixFormFragment fragment;

    public MessageFieldTouchListener(ValvaLixFormFragment valvaLixFormFragment) {
        this.fragment = valvaLixFormFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ValvaLixFormFragment valvaLixFormFragment = this.fragment;
        // Focus is read from messageEditText, found through the fragment's view, not from the view
        // passed in.
        boolean hasFocus = ((BaseEditText) valvaLixFormFragment.requireView().findViewById(R.id.messageEditText)).hasFocus();
        boolean consumed = false;
        if (hasFocus) {
            // keep the parent from intercepting touches while the message field is focused
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // 8 = ACTION_SCROLL
            if ((motionEvent.getAction() & 0xff) == 8) {
                // The 0xff mask above is MotionEvent.ACTION_MASK, which drops the pointer-index
                // bits so only the action code is compared.
                view.getParent().requestDisallowInterceptTouchEvent(false);
                consumed = true;
            }
        }
        return consumed;
    }
}
