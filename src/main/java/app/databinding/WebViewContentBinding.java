/*
 * Abstract binding for a layout with a web view, an image view and a bold title text. A subclass
 * passes the three views into the constructor, and they are exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;

public abstract class WebViewContentBinding extends ViewDataBinding {
    public WebViewContentBinding(View root, WebView webView, AppCompatImageView imageView, BaseTextViewBold baseTextViewBold, Object bindingComponent) {
        // The trailing 0 is ViewDataBinding's count of observed local fields, so this binding
        // observes none.
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.imageView = imageView;
        this.titleText = baseTextViewBold;
    }

    public final AppCompatImageView imageView;
    public final BaseTextViewBold titleText;
    public final WebView webView;
}
