package app.sms.register;

/**
 * What the fragment component of a {@link WareHouseDialogFragment} is cast to when the dialog is
 * injected; the dialog takes nothing from it.
 */
public interface CountySelectionHandler {
}
