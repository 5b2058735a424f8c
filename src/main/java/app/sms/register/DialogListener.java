package app.sms.register;

/**
 * Told when a policy link inside a consent dialog (ContactPermissionsDialogFragment) is tapped;
 * the screen behind the dialog opens the policy text.
 */
public interface DialogListener {
    void navigateToPolicy();
}
