package app.databinding;

import click.ClickHandler;

/**
 * The click handler of a binding, under the name some bindings implement it by.
 */
public interface ClickCallback extends ClickHandler {
}
