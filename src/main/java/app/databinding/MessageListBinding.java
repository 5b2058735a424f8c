package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.ui.component.SlideDownMessageView;

/**
 * Views are passed in by the subclass. With 0 local fields, this class only holds them and
 * observes nothing.
 */
public abstract class MessageListBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final SlideDownMessageView messageView;

  public MessageListBinding(Object _bindingComponent, View _root,
      ImageView backButton, ConstraintLayout container, RecyclerView recyclerView,
      SlideDownMessageView messageView) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.messageView = messageView;
  }
}
