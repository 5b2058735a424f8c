package app.ui.callback;

/**
 * Focus callback of MailEditText: the screen that hands it in checks a changed mail address when
 * the field's focus changes.
 */
public interface MailFocusCallback {
}
