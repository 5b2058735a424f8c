/*
 * InputFilter for the expiry-year field. It accepts an edit only when the current text joined with
 * the new characters exactly equals an entry in either year array. Otherwise it drops the edit and
 * shows the error background. An accepted edit restores the normal background, and an empty-string
 * source passes untouched.
 */
package app.ui.callback;

import android.text.InputFilter;
import android.text.Spanned;

import com.belrator.android.ui.component.CreditCardView;

import ro.belrator.global.R;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardYearFilter implements InputFilter {

    /**
     * Matched by exact string equality through ArraysKt.contains; no numeric comparison takes
     * place.
     */
    public final String[] yearArray;
    public final String[] yearArray2Digits;
    public final CreditCardView owner;

    public CardYearFilter( final String[] yearArray , final String[] yearArray2Digits , final CreditCardView owner ) {

        super();
        this.yearArray = yearArray;
        this.yearArray2Digits = yearArray2Digits;
        this.owner = owner;
    }

    @Override
    public final CharSequence filter( CharSequence source , final int start , final int end , final Spanned dest , final int dstart , final int dend ) {

        final CreditCardView creditCardView = this.owner;

        if ( !Intrinsics.areEqual( source , "" ) ) {
            // Each intermediate prefix must itself be listed, so typing "2" into an empty field is
            // accepted only if "2" is an entry in one of the arrays.
            if ( !ArraysKt.contains( yearArray , "" + dest + source ) && !ArraysKt.contains( yearArray2Digits , "" + dest + source ) ) {

                creditCardView.getBinding().cardExpireDateYearEditText.setBackgroundResource( R.drawable.bg_edittext_error );
                source = "";
            } else {

                creditCardView.getBinding().cardExpireDateYearEditText.setBackgroundResource( R.drawable.bg_edittext );
            }
        }
        return source;
    }
}
