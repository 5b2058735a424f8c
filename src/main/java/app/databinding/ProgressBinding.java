/*
 * Base binding that keeps the layout's ContentLoadingProgressBar in a final field and passes 0
 * local observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding
{

    public ProgressBinding(Object dataBindingComponent, View view, ContentLoadingProgressBar contentloadingprogressbar)
    {
        super(dataBindingComponent, view, 0);
        progressBar = contentloadingprogressbar;
    }

    public final ContentLoadingProgressBar progressBar;
}
