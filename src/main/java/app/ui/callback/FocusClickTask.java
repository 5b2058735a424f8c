/*
 * Runnable that gives its spinner focus and then opens it with a simulated click; every kind runs
 * the same steps.
 */
package app.ui.callback;

import com.belrator.android.base.view.SISpinner;

public final class FocusClickTask implements Runnable {

    public final int kind;
    public final SISpinner spinner;

    public FocusClickTask( final SISpinner spinner,int kind ) {

        super();
        this.kind = kind;
        this.spinner = spinner;
    }

    @Override
    public final void run() {

        switch ( this.kind ){

            case 0:

                // Focus is requested first so the spinner already holds focus when performClick
                // opens it.
                this.spinner.requestFocus();
                this.spinner.performClick();
                break;
            default:
                this.spinner.requestFocus();
                this.spinner.performClick();
                break;

        }

    }
}
