/*
 * Static view and text helpers, all on the companion object so that Kotlin and Java callers can
 * reach them without an instance. They set category-row icons and bold state, change text casing,
 * check a full name, load rounded images with Glide, bind product image sliders to two kinds of
 * page indicator, and fill a TextView from string resources with format arguments. The helpers
 * share no state, and none needs to be called before another. The only internal chain is that
 * logDebug and logError both build their tag through createLogTag, and quantizeToChars turns
 * floats into a compact character string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.ProductSelectionCallback
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.belrator.android.LcwApplication
import com.belrator.android.base.view.textview.BaseTextView
import com.belrator.android.base.view.textview.BaseTextViewMedium
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.network.model.product.Product
import com.zhpan.indicator.IndicatorView
import app.base.ApplicationCImpl
import config.ConfigHelper
import di.AppComponentHolder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Locale
import me.relex.circleindicator.CircleIndicator3
import logging.ProductItem
import app.product.ProductImageAdapter
import com.bumptech.glide.request.RequestOptions
import ro.belrator.global.R
import tracking.AdjustTracker
import transitions.ImageTransition
import util.ViewUtils

/**
 * Holds only companion members. Neither constructor does any work, so nothing in the companion
 * relies on an instance.
 */
abstract class MediaUtils {

    constructor()

    // The int variant is ignored.
    constructor(variant: Int)

    companion object {

        @kotlin.jvm.JvmStatic
        fun setExpandIcon(iconView: AppCompatImageView, isExpanded: Boolean, subItems: List<*>?) {
            // A null or empty subItems list always shows the forward arrow, whatever isExpanded
            // is. Only rows with children switch between minus (expanded) and plus (collapsed).
            if (!subItems.isNullOrEmpty()) {
                if (isExpanded) {
                    iconView.setImageResource(R.drawable.minus_category)
                } else {
                    iconView.setImageResource(R.drawable.plus_category)
                }
            } else {
                iconView.setImageResource(R.drawable.ic_forward)
            }
        }

        @kotlin.jvm.JvmStatic
        fun setBoldIfNotEmpty(
            textView: BaseTextViewRegular,
            isExpanded: Boolean,
            subItems: List<*>?
        ) {
            // Both conditions are needed, so an expanded row whose list is empty stays normal
            // weight.
            if (isExpanded && !subItems.isNullOrEmpty()) {
                textView.setTypeface(null, Typeface.BOLD)
            } else {
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }

        // A selected category's title is bold, every other one normal.
        @kotlin.jvm.JvmStatic
        fun setSelectedStyle(textView: TextView, isSelected: Boolean) {
            textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }

        // Sets the height in pixels; the fraction is cut off, as for the width beside it.
        @kotlin.jvm.JvmStatic
        fun setLayoutHeight(view: View, height: Float) {
            // The view must already have layout params, for example once it has been added to a
            // parent. Reading height on a null layoutParams throws.
            val layoutParams = view.layoutParams
            layoutParams.height = height.toInt()
            // Assigning the params back through setLayoutParams requests a new layout. Editing the
            // object alone would not re-measure the view. Example: 48.7f gives a height of 48.
            view.layoutParams = layoutParams
        }

        @kotlin.jvm.JvmStatic
        fun capitalizeWords(textView: BaseTextViewMedium) {
            // Words are split on single spaces only. A double space yields an empty word, so the
            // spacing is kept, and text after a tab or newline is not capitalized. Only the first
            // character is changed, so "mIXed" becomes "MIXed". The result is set as a plain
            // String, which drops any spans.
            val text = textView.text
            textView.setText(
                text.split(' ').joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
            )
        }

        @kotlin.jvm.JvmStatic
        fun setTextUpperCase(textView: BaseTextView) {
            // The locale comes from ConfigHelper.getLocale, given a Turkish locale as its second
            // argument. Under Turkish rules 'i' uppercases to 'İ'.
            textView.setText(
                textView.getText().toString()
                    .uppercase(ConfigHelper.getLocale(textView.context, Locale("tr", "TR"))!!)
            )
        }

        @kotlin.jvm.JvmStatic
        fun setButtonTextUpperCase(button: Button) {
            // Same conversion as setTextUpperCase, applied to a Button. The !! throws if getLocale
            // returns null.
            button.setText(
                button.getText().toString()
                    .uppercase(ConfigHelper.getLocale(button.context, Locale("tr", "TR"))!!)
            )
        }

        @kotlin.jvm.JvmStatic
        fun hasFullName(nameSurname: String): Boolean {
            // An empty string is rejected at once, which also keeps the index math below from
            // starting at -1.
            if (nameSurname.isEmpty()) {
                return false
            }
            var startIndex = 0
            var startIndex2 = nameSurname.length - 1
            var startFound = false

            // Trims characters with code at or below a space from both ends. startIndex moves
            // forward over leading whitespace, and once a visible character is found, startIndex2
            // moves back over trailing whitespace. An all-whitespace input ends with an empty
            // range.
            while (startIndex <= startIndex2) {
                val index = if (startFound) startIndex2 else startIndex
                val match = nameSurname[index].code <= ' '.code
                if (startFound) {
                    if (!match) {
                        break
                    }
                    startIndex2--
                } else if (match) {
                    startIndex++
                } else {
                    startFound = true
                }
            }

            val name = nameSurname.subSequence(startIndex, startIndex2 + 1).toString()
            // Splits on single spaces. "Ana Pop" gives two parts, "Ana" gives one, and a blank
            // input gives [""], one part, so the result is false.
            val results = name.split(" ").toTypedArray()

            if (results.size >= 2) {
                val surname = nameSurname
                val firstIndex = 0
                var end = surname.length - 1
                var started = false

                // Repeats the same trim on the same input string, so res matches results and has
                // at least two parts.
                var start = firstIndex
                while (start <= end) {
                    val index = if (started) end else start
                    val isSpace = surname[index] <= ' '
                    if (!started) {
                        if (isSpace) {
                            start++
                        } else {
                            started = true
                        }
                    } else {
                        if (!isSpace) {
                            break
                        }
                        --end
                    }
                }

                val trimmed = surname.subSequence(start, end + 1).toString()
                val res = trimmed.split(" ").toTypedArray()
                // True only when the second part is non-empty. "Ana  Pop" splits to ["Ana", "",
                // "Pop"], so it fails despite having three parts.
                return res[1].isNotEmpty()
            } else {
                return false
            }
        }

        @kotlin.jvm.JvmStatic
        fun loadRoundedImage(appCompatImageView: AppCompatImageView, url: String?) {
            val context: Context? = appCompatImageView.getContext()
            // Nothing loads unless url is non-null and AdjustTracker.isContextValid(context) is true;
            // otherwise the view keeps its current image.
            if (url != null && context != null && AdjustTracker.isContextValid(context)) {
                // MultiTransformation applies CenterCrop first and rounds the corners second, so
                // the 5 dp corners are cut on the cropped bitmap that fills the view. The gray
                // placeholder shows until the load finishes.
                Glide.with(context).load(url)
                    .transition(GenericTransitionOptions.with(ImageTransition()))
                    .placeholder(android.R.color.darker_gray)
                    .apply(
                        RequestOptions().transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(ViewUtils.dpToPx(5))
                            )
                        )
                    )
                    .into(appCompatImageView)
            }
        }

        @kotlin.jvm.JvmStatic
        fun loadSmallRoundedImage(imageView: ImageView, url: String?) {
            val context: Context? = imageView.getContext()
            // Uses the same guard as loadRoundedImage. Here there is no crop step: only the 3 dp
            // corner rounding is applied, over a color-resource placeholder.
            if (url != null && context != null && AdjustTracker.isContextValid(context)) {
                Glide.with(context).load(url)
                    .transition(GenericTransitionOptions.with(ImageTransition()))
                    .placeholder(R.color.lcw_EAEAEA)
                    .apply(
                        RequestOptions().transform(
                            MultiTransformation(
                                RoundedCorners(ViewUtils.dpToPx(3))
                            )
                        )
                    )
                    .into(imageView)
            }
        }

        @kotlin.jvm.JvmStatic
        fun bindImageSlider(
            viewPager: ViewPager2,
            data: Product,
            indicator: CircleIndicator3,
            callback: ProductSelectionCallback
        ) {
            val imageUrlList = data.imageUrlList
            // A product with no image list leaves the pager and indicator unchanged.
            if (imageUrlList != null) {
                // The page is selected through the product's swiping values. The ProductItem takes
                // 0 here, where bindImageSliderWithIndicator passes 1.
                val adapter = ProductImageAdapter(
                    viewPager,
                    imageUrlList,
                    data.getSwipingValues(),
                    ProductItem(callback, data, 0)
                )
                adapter.attachPageCallback()
                viewPager.adapter = adapter
                // The adapter is set before the indicator is attached, so the indicator is bound
                // to a pager that already has its pages.
                indicator.setViewPager(viewPager)
                // Jumps straight to the saved position, without smooth scrolling, once the adapter
                // is in place.
                viewPager.setCurrentItem(data.getSwipingValues().currentPosition, false)
            }
        }

        @kotlin.jvm.JvmStatic
        fun bindImageSliderWithIndicator(
            viewPager: ViewPager2,
            data: Product,
            indicator: IndicatorView,
            callback: ProductSelectionCallback
        ) {
            val imageUrlList = data.imageUrlList
            if (imageUrlList != null) {
                val adapter = ProductImageAdapter(
                    viewPager,
                    imageUrlList,
                    data.getSwipingValues(),
                    ProductItem(callback, data, 1)
                )
                adapter.attachPageCallback()
                viewPager.adapter = adapter
                // The grey and accent colors go to setSliderColor as its two colors. getDimension
                // returns pixels as a float for the 30 dp width and 2 dp height.
                val color = ContextCompat.getColor(viewPager.context, R.color.lcwGrey)
                val color1 = ContextCompat.getColor(viewPager.context, R.color.colorAccent)
                indicator.setSliderColor(color, color1)
                val dimension = indicator.resources.getDimension(R.dimen.dp_30)
                indicator.setSliderWidth(dimension)
                val dimension1 = indicator.resources.getDimension(R.dimen.dp_2)
                indicator.setSliderHeight(dimension1)
                indicator.setSlideMode(3)
                indicator.setIndicatorStyle(2)
                // Colors, sizes, slide mode and style are all set before setupWithViewPager binds
                // the indicator to the pager.
                indicator.setupWithViewPager(viewPager)
                viewPager.setCurrentItem(data.getSwipingValues().currentPosition, false)
            }
        }

        // stringName, and pairedData or showREGifItemValue when they are strings, are looked up as
        // string resource names in ro.belrator.global. When a resource is found, the text becomes
        // getLocalizedValue(name, resource text). Otherwise the raw value is used.
        @kotlin.jvm.JvmStatic
        fun setFormattedText(
            textView: TextView,
            stringName: String?,
            pairedData: Any?,
            showREGifItemValue: String?
        ) {
            var string = stringName
            val lcwApplication = LcwApplication.instance
            // The cast is outside every try block, so it throws if the component is not an
            // ApplicationCImpl.
            val localizationManager =
                (AppComponentHolder.getComponent() as ApplicationCImpl).httpClientHolder

            try {
                val resourceId = textView.context.getResources().getIdentifier(
                    string,
                    "string",
                    "ro.belrator.global"
                )
                // getIdentifier returns 0 when no resource of that name exists, so only a positive
                // id triggers localization.
                if (resourceId > 0) {
                    string = localizationManager.getLocalizedValue(
                        string!!, textView.context.getString(
                            resourceId
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure during the lookup clears the format string, and the check at the end
                // then leaves the TextView unchanged.
                string = ""
            }

            // Argument order matches format positions: pairedData is first and showREGifItemValue
            // second.
            val args = ArrayList<Any?>()
            if (pairedData != null) {
                try {
                    if (pairedData is String) {
                        val resourceId = textView.context.getResources()
                            .getIdentifier(pairedData, "string", "ro.belrator.global")
                        val dynamicValue = if (resourceId > 0) {
                            localizationManager.getLocalizedValue(pairedData, textView.context.getString(resourceId))
                        } else {
                            pairedData
                        }
                        args.add(dynamicValue!!)
                    } else {
                        // Values that are not strings, such as numbers, are passed to the
                        // formatter as they are.
                        args.add(pairedData)
                    }
                } catch (e: Exception) {
                    // A failed lookup still adds the raw value, so later arguments keep their
                    // positions.
                    args.add(pairedData)
                    e.printStackTrace()
                }
            }

            if (showREGifItemValue != null) {
                try {
                    val resourceId = textView.context.getResources()
                        .getIdentifier(showREGifItemValue, "string", "ro.belrator.global")
                    val dynamicValue = if (resourceId > 0) {
                        localizationManager.getLocalizedValue(showREGifItemValue, textView.context.getString(resourceId))
                    } else {
                        showREGifItemValue
                    }
                    args.add(dynamicValue!!)
                } catch (e: Exception) {
                    args.add(showREGifItemValue)
                    e.printStackTrace()
                }
            }

            // A null or empty format string leaves the TextView's existing text in place.
            if (!string.isNullOrEmpty()) {
                if (args.isEmpty()) {
                    // Passing "" fills a single %s with nothing, and String.format ignores the
                    // argument if there is no specifier.
                    textView.setText(String.format(string, ""))
                } else {
                    // Example: format "Total %s" with pairedData 5 and no third value sets "Total
                    // 5".
                    val formattedText = String.format(string, *args.toTypedArray())
                    textView.setText(formattedText)
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun createLogTag(tag: String): String {
            // The prefix adds 9 characters to every tag.
            val tag2 = "TRuntime.$tag"
            // Below API 26, Log.isLoggable rejects tags longer than 23 characters, so the tag is
            // cut. Example: "ProductImageLoader" becomes "TRuntime.ProductImageLo".
            return if (Build.VERSION.SDK_INT < 26) {
                if (tag2.length > 23) tag2.substring(0, 23) else tag2
            } else tag2
        }

        @kotlin.jvm.JvmStatic
        fun quantizeToChars(
            values: FloatArray,
            min: Float,
            max: Float
        ): String {
            val size = values.size

            val result = StringBuilder()

            val range = max - min
            // Each bucket is one sixtieth of the range.
            val bucketSize = range / 60

            // Map each value to one of 60 buckets, starting at 'A'; the maximum becomes '}'
            for (i in 0..<size) {
                // Example: with min 0 and max 60, the bucket size is 1. A value of 2.5 floors to
                // 2, which is 'A' + 2 = 'C'. Values below min fall before 'A', and values above
                // max fall past it.
                var ch = (Math.floor(((values[i] - min) / bucketSize).toDouble())
                    .toInt() + 'A'.code).toChar()
                if (values[i] == max) {
                    ch = 125.toChar()
                }
                // The two characters are swapped, so bucket 27, which would be '\\', is written as
                // '.', and any value landing on '.' is written as '\\'.
                if (ch == '\\') {
                    ch = '.'
                } else if (ch == '.') {
                    ch = '\\'
                }
                result.append(ch)
            }

            return result.toString()
        }

        @kotlin.jvm.JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val logTag = createLogTag(tag)
            // The message is formatted only when DEBUG is loggable for the tag, so disabled
            // logging skips the String.format work.
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        @kotlin.jvm.JvmStatic
        fun logError(tag: String, message: String?, e: Exception?) {
            val logTag = createLogTag(tag)
            // The message and the exception may both be null; Log.e is called with them as given.
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, message, e)
            }
        }

    }
}
