/*
 * Abstract data-binding holder for a web page layout, keeping final references to its close
 * button, bold title view and WebView, which a subclass passes in. Passing 0 to ViewDataBinding
 * means the binding watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;

public abstract class WebPageBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final BaseTextViewBold titleView;
    public final WebView webView;

    public WebPageBinding(Object bindingComponent, @NonNull View root, ImageButton closeButton, BaseTextViewBold titleView, WebView webView) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.webView = webView;
    }
}
