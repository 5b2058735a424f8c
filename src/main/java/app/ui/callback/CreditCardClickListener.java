package app.ui.callback;

import android.view.View;

import com.belrator.android.ui.component.CreditCardView;

/**
 * Kind 0 toggles the CVV picture. Kind 1 forwards the click to the month spinner, and any other
 * kind forwards it to the year spinner.
 */
public final class CreditCardClickListener implements View.OnClickListener {

    public final int kind;
    public final CreditCardView owner;

    public CreditCardClickListener( final CreditCardView owner , final int kind ) {

        super();

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick( final View view ) {

        final CreditCardView creditCardView = this.owner;
        switch ( this.kind ) {

            case 0:
                // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE on the next click.
                creditCardView.getBinding().cardCvvImageView.setVisibility
                        ( creditCardView.getBinding().cardCvvImageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE );
                break;
            case 1:
                creditCardView.getBinding().cardExpireDateMonthSpinner.performClick();
                break;
            default:
                creditCardView.getBinding().cardExpireDateYearSpinner.performClick();
                break;
        }

    }
}
