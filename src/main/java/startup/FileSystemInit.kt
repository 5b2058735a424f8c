package startup

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

object FileSystemInit {
    /**
     * The first text with each later text that it contains turned into a coloured link: the
     * n-th part gets the n-th span, or the last span when there are fewer spans than parts.
     * Null when no part is found in the first text.
     */
    @JvmStatic
    fun buildLinkedText(texts: List<String>, color: Int, spans: List<ClickableSpan>): SpannableString? {
        if (texts.isEmpty() || spans.isEmpty()) return null
        val full = texts[0]
        val result = SpannableString(full)
        var linked = false
        for (i in 1 until texts.size) {
            val part = texts[i]
            val start = if (part.isEmpty()) -1 else full.indexOf(part)
            if (start < 0) continue
            val end = start + part.length
            result.setSpan(spans[minOf(i - 1, spans.size - 1)], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            result.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            linked = true
        }
        return if (linked) result else null
    }
}
