package app.callbacks

/** The button action of an error dialog that only closes it; kind tells the screens' dialogs apart. */
class ErrorDialogListener(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
