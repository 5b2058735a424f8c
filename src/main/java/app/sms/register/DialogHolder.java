/*
 * Holds one NoStockDialog reference, fixed at construction.
 */
package app.sms.register;

public final class DialogHolder {
    public final NoStockDialog dialog;

    public DialogHolder(NoStockDialog noStockDialog) {
        this.dialog = noStockDialog;
    }
}
