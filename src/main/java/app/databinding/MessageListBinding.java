/*
 * Abstract binding base that stores four views of a list layout: a back button, a container, a
 * recycler and a slide-down message view. It declares no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding NoFavoriteListBinding: its views with ids and its variables.
 */
public abstract class MessageListBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.belrator.android.ui.component.SlideDownMessageView messageView;

    public MessageListBinding(Object bindingComponent, View root, android.widget.ImageView backButton, androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, com.belrator.android.ui.component.SlideDownMessageView messageView) {
        // Passes zero observable-field slots, since no observable variable is declared.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }
}
