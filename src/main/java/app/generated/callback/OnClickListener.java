package app.generated.callback;

import click.ClickHandler;
import click.ClickListener;

/**
 * The click listener of a binding's view, under the name some bindings create it by.
 */
public class OnClickListener extends ClickListener {
    public interface Listener extends ClickHandler {
    }

    public OnClickListener(ClickHandler listener, int sourceId) {
        super(listener, sourceId);
    }
}
