package app.spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/**
 * Joins text parts into one spannable text. The first part stays plain; each later part gets the
 * given colour and the clickable span at its place in the list (part 1 takes span 0).
 */
object ClickableTextBuilder {

    @JvmStatic
    fun build(parts: List<String?>, color: Int, spans: List<ClickableSpan>): CharSequence {
        val builder = SpannableStringBuilder()
        parts.forEachIndexed { index, part ->
            val start = builder.length
            builder.append(part ?: "")
            if (index > 0) {
                builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spans.getOrNull(index - 1)?.let {
                    builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return builder
    }
}
