/*
 * Lets the WebView load every URL itself and, when a page finishes, closes the payment screen if
 * the URL matches the success or failure redirect. A URL containing the fragment's redirectUrl
 * sets RESULT_OK; otherwise one containing the FAIL_REDIRECT_URL argument sets result code 291.
 * Either match then triggers back navigation on the activity.
 */
package payment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RedirectWebViewClient extends WebViewClient {

    public final DebitWebFragment fragment;

    public RedirectWebViewClient( final DebitWebFragment fragment ) {
        this.fragment = fragment;

    }

    @Override
    public final boolean shouldOverrideUrlLoading( WebView view, WebResourceRequest request ) {
        // Returning false keeps every navigation inside this WebView instead of handing it
        // elsewhere.
        return false;
    }

    @Override
    public final void onPageStarted( WebView view, String url, Bitmap favicon ) {
        super.onPageStarted( view, url, favicon );
    }

    @Override
    public final void onPageFinished( WebView view, final String url ) {
        super.onPageFinished( view, url );

        // Nothing is checked while the fragment has no activity or the URL is null.
        if( fragment.getActivity() != null ) {
            if( url != null ) {

                // When redirectUrl is empty neither check runs, so even a page matching the
                // failure URL is ignored.
                final boolean isRedirctExist = fragment.redirectUrl.length( ) > 0;
                if ( isRedirctExist ) {
                    // A substring match, so a URL holding the redirect anywhere, e.g. with a query
                    // appended, also counts as success.
                    if( url.contains( fragment.redirectUrl ) ) {
                        fragment.requireActivity( ).setResult( Activity.RESULT_OK );
                        fragment.requireActivity( ).getOnBackPressedDispatcher( ).onBackPressed( );
                    }
                    else {

                       // The failure URL is checked only when the argument exists and is
                       // non-empty, because every string contains the empty string and would
                       // match.
                       if( fragment.getArguments( ) != null && fragment.getArguments( ).getString( "FAIL_REDIRECT_URL" ) != null && !fragment.getArguments( ).getString( "FAIL_REDIRECT_URL" ).isEmpty( ) ) {

                           if( url.contains( fragment.getArguments( ).getString( "FAIL_REDIRECT_URL" ) ) ) {
                               // 291 is handed back as the activity result code for the failure
                               // case, then back navigation closes the screen.
                               fragment.requireActivity( ).setResult( 291 );
                               fragment.requireActivity( ).getOnBackPressedDispatcher( ).onBackPressed( );
                           }
                       }
                    }
                }
            }
        }

    }
}
