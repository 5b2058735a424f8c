/*
 * Callback contract for handing over a combo box item and switching a loading state on or off.
 */
package app.ui.callback;

public interface ResultListener {
    void setListener(BaseComboBoxItem baseComboBoxItem);

    void setLoading(boolean loading);
}
