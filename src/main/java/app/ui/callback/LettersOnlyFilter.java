/*
 * InputFilter that lets through input made only of letters from any script and whitespace, checked
 * with the pattern \p{L} plus \s. Any other input is shortened before insertion, and an
 * empty-string source passes untouched.
 */
package app.ui.callback;

import android.text.InputFilter;
import android.text.Spanned;

import util.ViewUtils;

import app.util.BundleFactory;

import kotlin.jvm.internal.Intrinsics;

public final class LettersOnlyFilter implements InputFilter {

    @Override
    public final CharSequence filter( CharSequence source , final int start , final int end , final Spanned dest , final int dstart , final int dend ) {

        if ( !Intrinsics.areEqual( source , "" ) ) {

            final String text = source.toString();

            if ( !ViewUtils.matchesRegex( text , "[\\p{L}\\s]+" ) ) {

                // input containing anything but letters and spaces loses its last character
                int count = source.length() - 1;
                if ( count < 0x0 ) {

                    count = 0x0;
                }

                if ( count < 0x0 ) {

                    final String message = BundleFactory.concat( "Requested character count " , count , " is less than zero." );
                    throw new IllegalArgumentException( message.toString() );
                }
                final int length = source.length();

                source = source.subSequence( 0x0 , count > length ? length : count );
            }
        }
        return source;
    }
}
