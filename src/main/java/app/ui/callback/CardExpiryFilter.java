/*
 * InputFilter shared by the credit card view's expiry-month field (kind 0) and its CVV field (any
 * other kind). For each edit it returns the text to insert. That text is the source unchanged, a
 * replacement such as "01", a zero-padded digit or "12", or an empty string that rejects the edit.
 * Along the way it switches the matching field's background between the normal and error
 * drawables. A source equal to the empty string is returned untouched for both kinds.
 */
package app.ui.callback;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.belrator.android.ui.component.CreditCardView;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardExpiryFilter
implements InputFilter {

    public final int kind;
    public final CreditCardView owner;

    public CardExpiryFilter( final CreditCardView owner , final int kind ) {

        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final CharSequence filter( CharSequence source , final int start , final int end , final Spanned dest , final int dstart , final int dend ) {

        final CreditCardView creditCardView = this.owner;
        switch ( this.kind ) {

            // Checks join the whole current text with source and ignore dstart and dend, so they
            // assume new characters are appended at the end.
            case 0:
                // month field: at most two digits forming a value up to 12
                if ( !Intrinsics.areEqual( source , "" ) ) {
                    if ( TextUtils.isDigitsOnly( source.toString() ) ) {

                        // dest plus source must stay within two characters; a third digit falls to
                        // the error branch.
                        if ( dest.toString().length() + source.toString().length() <= 2 ) {
                            // Example: dest "1" with source "3" reads 13 and is rejected, while
                            // dest "1" with source "2" reads 12 and passes unchanged.
                            if ( Integer.parseInt( "" + dest + source ) <= 12 ) {

                                if ( Integer.parseInt( source.toString() ) > 12 ) {
                                    creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource( R.drawable.bg_edittext );
                                    source = "12";
                                    return source;
                                }
                                // A 0 or 00 typed into an empty field becomes 01.
                                if ( dest.length() == 0 && Integer.parseInt( source.toString() ) <= 0 ) {
                                    creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource( R.drawable.bg_edittext );
                                    source = "01";
                                    return source;
                                }
                                final int month = Integer.parseInt( String.valueOf( source ) );
                                // Example: typing 5 into an empty field returns "05", while typing
                                // 1 returns "1" untouched.
                                if ( dest.length() == 0 && 2 <= month && month < 10 ) {

                                    // single-digit months from 2 to 9 typed into an empty field get a
                                    // leading zero; a 1 is kept so that 10 to 12 can follow
                                    source = "0" + Integer.parseInt( source.toString() );
                                    creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource( R.drawable.bg_edittext );
                                    return source;
                                }
                                creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource( R.drawable.bg_edittext );
                                return source;
                            }

                            // Value above 12: error background, and the empty source set below
                            // drops the insertion.
                            creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource( R.drawable.bg_edittext_error );
                        } else {

                            creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource( R.drawable.bg_edittext_error );
                        }
                    } else {

                        creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource( R.drawable.bg_edittext_error );
                    }
                    // Every rejected month edit reaches here, so nothing is inserted.
                    source = "";
                }
                return source;
            default:
                // CVV field: three or four characters
                if ( !Intrinsics.areEqual( source , "" ) ) {
                    // Only lengths are checked here, not digits. A resulting length of 3 or 4
                    // restores the normal background, shorter results pass with the background
                    // unchanged, and longer ones become empty. For example, dest "123" plus "4" is
                    // accepted, while dest "1234" plus "5" is dropped.
                    if ( dest.toString().length() + source.toString().length() != 3 ) {

                        if ( dest.toString().length() + source.toString().length() != 4 ) {

                            if ( dest.toString().length() + source.toString().length() > 4 ) {

                                source = "";
                            }
                            return source;
                        }
                    }
                    creditCardView.getBinding().cardCvvEditText.setBackgroundResource( R.drawable.bg_edittext );
                }
                return source;

        }
    }
}
