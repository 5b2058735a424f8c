/*
 * Runs the verification dialog's countdown. Each one-second tick splits the remaining time into
 * minutes and seconds, which are kept in shared LongRef holders. The tick also advances the
 * fragment's progress bar and rewrites its title text. The finish callback fills the bar, tints it
 * red, shows the hint and container, and makes the submit button unclickable.
 */
package app.sms.register

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import kotlin.jvm.internal.Ref

class PhoneCountDownTimer(
        private val seconds: Ref.LongRef,
        private val minutes: Ref.LongRef,
        private val fragment: PhoneVerificationDialogFragment,
        millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        if (fragment.context != null) {
            fragment.binding.progressBar.progress = 100
            fragment.binding.hintText.visibility = View.VISIBLE
            fragment.binding.container.visibility = View.VISIBLE
            fragment.binding.progressBar.progressTintList = ColorStateList.valueOf(Color.RED)
        }
        fragment.binding.submitButton.isClickable = false
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the partial second, so 125999 ms left gives 125 s, which is
        // stored as 2 minutes and 5 seconds.
        val timeInSeconds: Long = millisUntilFinished / 1000
        val remainingMinutes = 60L
        seconds.element = timeInSeconds % remainingMinutes
        minutes.element = timeInSeconds / remainingMinutes

        // Elapsed seconds are multiplied by the fragment's per-second step: with 180 s in all and
        // 90 s left, 90 × 0.556 gives 50.
        val progress = ((fragment.durationSeconds - timeInSeconds.toInt()) * fragment.progressStep).toInt()
        fragment.binding.progressBar.progress = progress

        fragment.binding.submitButton.isClickable = true
        with (fragment) {
            // Only the seconds are zero-padded, so 2 minutes and 5 seconds shows as 2:05.
            val minText = if(seconds.element.toString().length < 2) "$minutes:0$seconds" else "$minutes:$seconds"
            binding.titleText.text = minText
        }
    }
}
