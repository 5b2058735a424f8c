/*
 * Runs the SMS code screen's countdown, ticking once per second. Each tick splits the time left
 * into minutes and seconds and writes them into the shared secondsRef and minutesRef holders, so
 * the caller can read the latest values. It also advances the fragment's progress bar and shows an
 * m:ss label. When time runs out, onFinish fills and reddens the bar, shows the time-error text
 * and code layout, and clears and disables the activation code field and complete button.
 */
package app.sms.register

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.belrator.android.ui.dialogfragment.SmsFragment
import kotlin.jvm.internal.Ref
import ro.belrator.global.R

/** Countdown timer for the SMS resend screen. */
class SmsCountdownTimer(
    val secondsRef: Ref.LongRef,
    val minutesRef: Ref.LongRef,
    val fragment: SmsFragment,
    val context: Context,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    @SuppressLint("SetTextI18n")
    override fun onFinish() {
        val binding = fragment.binding
        binding.progressBar.setProgress(100)
        fragment.binding.timeErrorText.isInvisible = false
        val progressBar = fragment.binding.progressBar
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED))
        fragment.binding.codeLayout.isInvisible = false

        fragment.binding.completeButton.text = ""
        fragment.binding.completeButton.isEnabled = false

        fragment.binding.activationCode.setText("")

        fragment.binding.completeButton.isEnabled = false
        fragment.binding.completeButton.isClickable = false
        fragment.binding.completeButton.setBackgroundColor(
            ContextCompat.getColor(context, R.color.lcw_b6b7b9),
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors: 61,500 ms gives 61 seconds, so seconds 1 and minutes 1.
        val totalSeconds = millisUntilFinished / 1000
        secondsRef.element = totalSeconds % 60
        minutesRef.element = totalSeconds / 60
        // Progress grows with elapsed seconds: with timerDurationSeconds 120 and 30 seconds left,
        // it is 90 times progressStep, truncated to an Int.
        fragment.binding.progressBar.setProgress(
            (
                (fragment.timerDurationSeconds - totalSeconds.toInt()) * fragment.progressStep
                ).toInt(),
        )
        // Only seconds are zero-padded: 61 seconds shows "1:01", while minutes are never padded.
        val timerText = if (secondsRef.element.toString().length < 2) {
            "${minutesRef.element}:0${secondsRef.element}"
        } else {
            "${minutesRef.element}:${secondsRef.element}"
        }
        fragment.binding.codeReleaseCounter.text = timerText
    }
}
