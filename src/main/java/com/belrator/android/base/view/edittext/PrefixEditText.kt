/*
 * Draws the view's tag string as a fixed prefix before the editable text. The first measure pass
 * widens the left padding by the tag's summed glyph widths, and each onDraw paints the tag at the
 * first line's baseline, so the tag must already hold a String.
 */
package com.belrator.android.base.view.edittext

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.R
import localization.getLocalizedStringFromContext
import styling.applyStyledText

class PrefixEditText : AppCompatEditText {
    @JvmField
    var prefixWidth: Float = -1f

    constructor(context: Context, attrs: AttributeSet) : this(
        context,
        attrs,
        R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyStyledText(context, attrs, defStyle)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(tag as String, prefixWidth, getLineBounds(0, null).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The prefix width is measured once and the text is shifted right by it
        if (prefixWidth == -1f) {
            val prefix = tag as String
            val widths = FloatArray(prefix.length)
            paint.getTextWidths(prefix, widths)
            var w = 0f
            for (x in widths.indices) {
                w += widths[x]
            }
            // Glyph widths summing to 30 with compound left padding 16 give left padding 46, with
            // the prefix drawn at x 16.
            prefixWidth = compoundPaddingLeft.toFloat()
            setPadding(
                (w + prefixWidth).toInt(),
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
    }

    val textWithTag: String
        get() = context.getLocalizedStringFromContext(
            ro.belrator.global.R.string.spaceBetweenTwoWord_android,
            tag.toString(),
            text.toString()
        )
}
