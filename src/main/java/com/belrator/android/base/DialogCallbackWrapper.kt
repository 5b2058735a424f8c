/*
 * Wraps an optional action as a plain function that does nothing when the action is null.
 */
package com.belrator.android.base

class DialogCallbackWrapper(val action: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        if (action != null) {
            action.invoke()
        }
    }
}
