@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import analysis.ColorAnalyzer
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import buffering.BufferPool
import app.callbacks.ProductSelectionCallback
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.belrator.android.LcwApplication
import com.belrator.android.base.view.textview.BaseTextView
import com.belrator.android.base.view.textview.BaseTextViewMedium
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.network.model.product.Product
import com.zhpan.indicator.IndicatorView
import app.base.ApplicationCImpl
import compression.Compressor
import config.ConfigHelper
import di.AppComponentHolder
import encoding.TextEncoder
import app.util.BundleFactory
import com.bumptech.glide.load.ImageHeaderParser
import imageheader.ImageTypeParser
import com.bumptech.glide.load.MultiTransformation
import imageload.CenterCropTransform
import imageload.MarkableInputStream
import bitmap.RoundedCornersTransform
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.internal.Symbol
import coroutines.CoroutineLauncher
import me.relex.circleindicator.CircleIndicator3
import parsing.ParserChain
import patcherrors.PatchException
import patchio.PatchInputStream
import pooling.ObjectPool
import productbinding.ProductImageClickListener
import app.product.ProductImageAdapter
import com.bumptech.glide.request.RequestOptions
import ro.belrator.global.R
import sdk.AppContext
import startup.FileSystemInit
import streams.StreamCloser
import streams.StreamHead
import streams.StreamListener
import streams.StreamSink
import streams.StreamWriter
import tracing.Tracer
import tracking.AdjustTracker
import transitions.ImageTransition
import http2.Dispatcher
import viewtext.ViewChildren
import util.ViewUtils

abstract class MediaUtils : StreamWriter {

    constructor()

    // The int variant is ignored.
    constructor(variant: Int)

    abstract fun getDispatcher(): Dispatcher

    abstract fun getSink(): StreamSink

    /**
     * Tracer.begin runs before the lock is taken. Tracer.end runs after request or a handled
     * failure, and also before rethrowing when handleFailure itself throws.
     */
    override fun write(i: Int) {
        val dispatcher = getDispatcher()
        Tracer.begin()
        synchronized(dispatcher.lock) {
            Tracer.link()
            Tracer.event()
            try {
                dispatcher.node.request(i)
            } catch (e: Throwable) {
                try {
                    dispatcher.handleFailure(e)
                } catch (e2: Throwable) {
                    Tracer.end()
                    throw e2
                }
            }
            Tracer.end()
        }
    }

    /**
     * The stream is closed in every case, including when the sink is closed and nothing is
     * written.
     */
    override fun write(stream: InputStream) {
        ViewUtils.checkNotNull(stream, "message")
        try {
            if (!getSink().isClosed) {
                getSink().writePayload(stream)
            }
        } finally {
            StreamCloser.closeQuietly(stream)
        }
    }

    override fun isReady(): Boolean = getDispatcher().isReady()

    override fun flush() {
        if (!getSink().isClosed) {
            getSink().flush()
        }
    }

    override fun linkNode() {
        val head: StreamHead = getDispatcher()
        val node = head.rawNode
        // The node's owner is pointed back at the head before the node is published as head.node.
        node.owner = head
        head.node = node
    }

    override fun setCompressor(compressor: Compressor?) {
        val sink = getSink()
        ViewUtils.checkNotNull(compressor, "compressor")
        sink.setCompressor(compressor)
    }

    abstract fun addListener(listener: StreamListener): Boolean

    abstract fun removeListener(listener: StreamListener)

    companion object {
        @JvmField
        var instance: MediaState? = null

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var debugEnabled: Boolean = false

        @JvmField
        val pool: ObjectPool = ObjectPool(4)

        @JvmField
        val bufferPool: BufferPool = BufferPool(24)

        @JvmField
        val RESUME_TOKEN: Symbol = Symbol("RESUME_TOKEN")

        @kotlin.jvm.JvmStatic
        val facebookMlDir: File?
            get() {
                val registeredItems = AppContext.registeredItems
                FileSystemInit.init()
                val filesDir = AppContext.applicationContext.filesDir
                val file = File(filesDir, "facebook_ml/")
                // Null when the directory is missing and cannot be created.
                return if (!file.exists() && !file.mkdirs()) null else file
            }

        // Prefixes "TRuntime." (9 characters) and, below API 26, cuts the result to 23 characters,
        // the tag limit older platform versions enforce. Tags of up to 14 characters survive
        // whole.
        @kotlin.jvm.JvmStatic
        fun createLogTag(tag: String): String {
            val tag2 = "TRuntime.$tag"
            return if (Build.VERSION.SDK_INT < 26) {
                if (tag2.length > 23) tag2.substring(0, 23) else tag2
            } else tag2
        }

        @kotlin.jvm.JvmStatic
        fun setExpandIcon(iconView: AppCompatImageView, isExpanded: Boolean, subItems: List<*>?) {
            // Null or empty subItems always show the forward icon, whatever isExpanded says.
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
            // Bold only when expanded and sub items exist; every other case is set to normal
            // explicitly.
            if (isExpanded && !subItems.isNullOrEmpty()) {
                textView.setTypeface(null, Typeface.BOLD)
            } else {
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }

        @kotlin.jvm.JvmStatic
        fun capitalizeWords(textView: BaseTextViewMedium) {
            // Splitting on single spaces keeps runs of spaces as empty words, so spacing is
            // preserved and only the first character of each word changes.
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
            button.setText(
                button.getText().toString()
                    .uppercase(ConfigHelper.getLocale(button.context, Locale("tr", "TR"))!!)
            )
        }

        // True when the trimmed text splits on single spaces into at least two parts and the
        // second part is non-empty. "ab cd" passes, "ab  cd" with two spaces fails because the
        // second part is empty, and empty or blank input gives false.
        @kotlin.jvm.JvmStatic
        fun hasFullName(nameSurname: String): Boolean {
            if (nameSurname.isEmpty()) {
                return false
            }
            var startIndex = 0
            var startIndex2 = nameSurname.length - 1
            var startFound = false

            // Trims characters with a code up to ' ' from both ends, as String.trim does.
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
            val results = name.split(" ").toTypedArray()

            if (results.size >= 2) {
                val surname = nameSurname
                val st_index = 0
                var ed_index = surname.length - 1
                var st = false

                var i_ = st_index
                while (i_ <= ed_index) {
                    val k = if (st) ed_index else i_
                    val m = surname[k] <= ' '
                    if (!st) {
                        if (m) {
                            i_++
                        } else {
                            st = true
                        }
                    } else {
                        if (!m) {
                            break
                        }
                        --ed_index
                    }
                }

                // This trims the same input the same way as above, so the split has at least the
                // two parts already counted and res[1] exists.
                val str = surname.subSequence(i_, ed_index + 1).toString()
                val res = str.split(" ").toTypedArray()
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
                // Center crop runs before rounding, so the 5 dp corners fall on the cropped image.
                Glide.with(context).load(url)
                    .transition(GenericTransitionOptions.with(ImageTransition()))
                    .placeholder(android.R.color.darker_gray)
                    .apply(
                        RequestOptions().transform(
                            MultiTransformation(
                                CenterCropTransform(),
                                RoundedCornersTransform(ViewUtils.dpToPx(5))
                            ), true
                        )
                    )
                    .into(appCompatImageView)
            }
        }

        @kotlin.jvm.JvmStatic
        fun loadSmallRoundedImage(imageView: ImageView, url: String?) {
            val context: Context? = imageView.getContext()
            if (url != null && context != null && AdjustTracker.isContextValid(context)) {
                // Only 3 dp corners are applied here, with no crop.
                Glide.with(context).load(url)
                    .transition(GenericTransitionOptions.with(ImageTransition()))
                    .placeholder(R.color.lcw_EAEAEA)
                    .apply(
                        RequestOptions().transform(
                            MultiTransformation(
                                RoundedCornersTransform(ViewUtils.dpToPx(3))
                            ), true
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
            // A null imageUrlList leaves the pager and indicator untouched.
            if (imageUrlList != null) {
                val adapter = ProductImageAdapter(
                    viewPager,
                    imageUrlList,
                    data.swipingValues,
                    ProductImageClickListener(callback, data, 0)
                )
                adapter.prepare()
                viewPager.adapter = adapter
                indicator.setViewPager(viewPager)
                // The current item is restored last, after the indicator is linked, and without
                // animation.
                viewPager.setCurrentItem(data.swipingValues.currentPosition, false)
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
                    data.swipingValues,
                    ProductImageClickListener(callback, data, 1)
                )
                adapter.prepare()
                viewPager.adapter = adapter
                val color = ContextCompat.getColor(viewPager.context, R.color.lcwGrey)
                val color1 = ContextCompat.getColor(viewPager.context, com.zendemex.sdk.R.color.colorAccent)
                indicator.setSliderColor(color, color1)
                val dimension = indicator.resources.getDimension(R.dimen.dp_30)
                indicator.setSliderWidth(dimension)
                val dimension1 = indicator.resources.getDimension(R.dimen.dp_2)
                indicator.setSliderHeight(dimension1)
                indicator.setSlideMode(3)
                indicator.setIndicatorStyle(2)
                indicator.setupWithViewPager(viewPager)
                // The position is restored after setupWithViewPager and without animation.
                viewPager.setCurrentItem(data.swipingValues.currentPosition, false)
            }
        }

        @kotlin.jvm.JvmStatic
        fun formatPair(
            extractedText: String,
            wildcardResult: String?
        ): String {
            // A null value is written as "null", so ("a", null) gives "a:null".
            return "$extractedText:$wildcardResult"
        }

        @kotlin.jvm.JvmStatic
        fun formatTriple(
            extractedText: String,
            wildcardResult: String?,
            delimiter: String?
        ): String {
            return "$extractedText:$wildcardResult:$delimiter"
        }

        @kotlin.jvm.JvmStatic
        fun collectTexts(view: View?): ArrayList<String> {
            val texts = ArrayList<String>()
            // EditText is tested before TextView because it is a TextView subclass, so
            // user-entered text is never collected.
            if (view is EditText) {
                return texts
            } else if (view is TextView) {
                val textContent = view.text.toString()
                // Only non-empty texts shorter than 100 characters are kept, lowercased in the
                // default locale.
                if (!textContent.isEmpty() && textContent.length < 100) {
                    texts.add(textContent.lowercase(Locale.getDefault()))
                }
                return texts
            }
            for (child in ViewChildren.children(view)) {
                texts.addAll(collectTexts(child))
            }
            return texts
        }

        // Returns the view and all its descendants in pre-order, root first.
        @kotlin.jvm.JvmStatic
        fun collectViews(view: View): ArrayList<View> {
            if (view !is ViewGroup) {
                val views = ArrayList<View>()
                views.add(view)
                return views
            }
            val views = ArrayList<View>()
            views.add(view)
            for (i in 0 until view.childCount) {
                val childViews = ArrayList<View>()
                childViews.addAll(collectViews(view.getChildAt(i)))
                views.addAll(childViews)
            }
            return views
        }

        // Substring match: an empty target matches any text, and an empty list on either side
        // gives false.
        @kotlin.jvm.JvmStatic
        fun containsAny(textSet: ArrayList<String>, targets: ArrayList<String>): Boolean {
            for (text in textSet) {
                for (target in targets) {
                    if (text.contains(target)) {
                        return true
                    }
                }
            }
            return false
        }

        // stringName, and pairedData or showREGifItemValue when they are strings, are looked up as
        // string resource names in ro.belrator.global. When a resource is found, the text becomes
        // getLocalizedValue(name, resource text). Otherwise the raw value is used.
        @kotlin.jvm.JvmStatic
        fun setFormattedText(
            textView: BaseTextView,
            stringName: String?,
            pairedData: Any?,
            showREGifItemValue: String?
        ) {
            var string = stringName
            val lcwApplication = LcwApplication.instance
            val localizationManager =
                (AppComponentHolder.getComponent() as ApplicationCImpl).httpClientHolder

            try {
                val resourceId = textView.context.getResources().getIdentifier(
                    string,
                    "string",
                    "ro.belrator.global"
                )
                if (resourceId > 0) {
                    string = localizationManager.getLocalizedValue(
                        string!!, textView.context.getString(
                            resourceId
                        )
                    )
                }
            } catch (e: Exception) {
                // Any failure while resolving the format blanks it, and a null or empty format
                // leaves the text view unchanged.
                e.printStackTrace()
                string = ""
            }

            val args = ArrayList<Any?>()
            // Arguments are added in order, pairedData first and then showREGifItemValue. A null
            // one is skipped, which moves the other into the first slot.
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
                        args.add(pairedData)
                    }
                } catch (e: Exception) {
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

            if (!string.isNullOrEmpty()) {
                if (args.isEmpty()) {
                    // With no arguments the format still gets one empty string, so a single %s
                    // placeholder becomes empty instead of throwing.
                    textView.setText(String.format(string, ""))
                } else {
                    val formattedText = String.format(string, *args.toTypedArray())
                    textView.setText(formattedText)
                }
            }
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun copyFromPatchStream(
            buf: ByteArray, patch: DataInputStream,
            outStream: PatchOutput, copyLength: Int, maxOutLength: Long
        ) {
            var copyLength = copyLength
            // Lengths come straight from patch bytes, so negative or over-limit values are
            // rejected before anything is read.
            if (copyLength < 0) {
                throw IOException("copyLength negative")
            }

            if (copyLength > maxOutLength) {
                throw IOException("Output length overrun")
            }

            try {
                // Copies in chunks of at most 16384 bytes, so buf must be at least that large. For
                // example, 40000 bytes go as 16384, 16384 and 7232.
                while (copyLength > 0) {
                    val n = Math.min(copyLength, 16384)
                    patch.readFully(buf, 0, n)
                    outStream.write(buf, 0, n)
                    copyLength -= n
                }
            } catch (ee: EOFException) {
                throw IOException("patch underrun")
            }
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun copyFromInput(
            buf: ByteArray, inFile: PatchSource,
            outStream: PatchOutput, inputOffset: Long, copyLength: Int, maxOutLength: Long
        ) {
            var copyLength = copyLength

            if (copyLength < 0) {
                throw IOException("copyLength negative")
            }

            if (inputOffset < 0) {
                throw IOException("inputOffset negative")
            }

            // copyLength is widened to Long before it is compared with the remaining output.
            if (copyLength.toLong() > maxOutLength) {
                throw IOException("Output length overrun")
            }

            try {
                // The PatchInputStream covers copyLength bytes starting at inputOffset, and the
                // stream opened from it spans that whole range.
                val pis = PatchInputStream(inFile, inputOffset, copyLength.toLong())

                // Only opening the stream is synchronized.
                val ins = synchronized(pis) {
                    pis.openStream(0L, pis.endOffset - pis.startOffset)
                }

                while (copyLength > 0) {
                    try {
                        val n = Math.min(copyLength, 16384)
                        var nr = 0
                        // read may return fewer bytes than asked for, so it repeats until the
                        // chunk is full. A -1 before that means the old bytes ended early.
                        while (nr < n) {
                            val len = ins.read(buf, nr, n - nr)
                            if (len == -1) {
                                throw IOException("truncated input stream")
                            }
                            nr += len
                        }
                        outStream.write(buf, 0, n)
                        copyLength -= n
                    } catch (e: Throwable) {
                        try {
                            ins.close()
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                }
                ins.close()
            } catch (ee: EOFException) {
                throw IOException("patch underrun", ee)
            }
        }

        @kotlin.jvm.JvmStatic
        fun getMinMax(values: FloatArray): Pair<Float, Float> {
            // An empty array throws here, so callers must pass at least one value. The else-if is
            // enough because max starts equal to min.
            var min = values[0]
            var max = min

            for (v in values) {
                if (v < min) {
                    min = v
                } else if (v > max) {
                    max = v
                }
            }
            return Pair(min, max)
        }

        // Formats each value without keeping the result.
        @kotlin.jvm.JvmStatic
        fun debugPrintValues(values: FloatArray) {
            if (values.size == 0) {
                return
            }
            for (i in values.indices) {
                String.format("%.2f", values[i])
            }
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
            // With min 0 and max 6 the bucket size is 0.1, so 3.0 lands in bucket 30 and becomes
            // 'A' + 30, which is '_'.
            val bucketSize = range / 60

            // Map each value to one of 60 buckets, starting at 'A'; the maximum becomes '}'
            for (i in 0..<size) {
                var ch = (Math.floor(((values[i] - min) / bucketSize).toDouble())
                    .toInt() + 'A'.code).toChar()
                // The maximum always maps to '}' ('A' + 60), whatever float rounding gives at the
                // top edge. When max equals min the bucket size is zero, but every value is then
                // the maximum, so all become '}'.
                if (values[i] == max) {
                    ch = 125.toChar()
                }
                // '\\' and '.' are swapped in the output.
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
        fun checkZoomLevels(minimumZoom: Float, mediumZoom: Float, maximumZoom: Float) {
            // The order is strict, so equal zoom levels are rejected.
            require(minimumZoom < mediumZoom) { "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value" }
            require(mediumZoom < maximumZoom) { "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value" }
        }

        @kotlin.jvm.JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val logTag = createLogTag(tag)
            // The message is formatted only when the tag is loggable at this level.
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        @kotlin.jvm.JvmStatic
        fun logError(tag: String, message: String?, e: Exception?) {
            val logTag = createLogTag(tag)
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, message, e)
            }
        }

        @kotlin.jvm.JvmStatic
        fun blendColors(p: Float, c1: Int, c2: Int): Int {
            // Identical colors are returned unchanged, skipping the round trip through linear
            // space.
            if (c1 == c2) {
                return c1
            }
            // Each channel is scaled to 0..1. Only c1's alpha is read here; c2's alpha is read
            // inline below.
            val a1 = ((c1 shr 24) and 0xff) / 255f
            val r1 = srgbToLinear(((c1 shr 16) and 0xff) / 255f)
            val g1 = srgbToLinear(((c1 shr 8) and 0xff) / 255f)
            val b1 = srgbToLinear((c1 and 0xff) / 255f)
            val r2 = srgbToLinear(((c2 shr 16) and 0xff) / 255f)
            val g2 = srgbToLinear(((c2 shr 8) and 0xff) / 255f)
            val b2 = srgbToLinear((c2 and 0xff) / 255f)
            // Alpha is blended as is, the color channels in linear space
            val a = BundleFactory.interpolate(((c2 shr 24) and 0xff) / 255f, a1, p, a1)
            val r = BundleFactory.interpolate(r2, r1, p, r1)
            val g = BundleFactory.interpolate(g2, g1, p, g1)
            val b = BundleFactory.interpolate(b2, b1, p, b1)
            val red = linearToSrgb(r) * 255f
            val green = linearToSrgb(g) * 255f
            val blue = linearToSrgb(b) * 255f
            // Channels are packed back as ARGB. An alpha above 127 sets the sign bit, which is
            // normal for packed color ints.
            return (Math.round(red) shl 16) or (Math.round(a * 255f) shl 24) or
                    (Math.round(green) shl 8) or Math.round(blue)
        }

        // Standard sRGB encoding: linear values up to 0.0031308 are scaled by 12.92, others become
        // 1.055 * x^(1/2.4) - 0.055. It is the inverse of srgbToLinear.
        @kotlin.jvm.JvmStatic
        fun linearToSrgb(linear: Float): Float {
            return if (linear <= 0.0031308f) {
                linear * 12.92f
            } else (linear.toDouble()
                .pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Standard sRGB decoding. For example, 0.5 maps to about 0.214.
        @kotlin.jvm.JvmStatic
        fun srgbToLinear(srgb: Float): Float {
            return if (srgb <= 0.04045f) {
                srgb / 12.92f
            } else ((srgb + 0.055f) / 1.055f).toDouble()
                .pow(2.4000000953674316).toFloat()
        }

        // Smears the top set bit into all lower bits, then subtracts the value shifted right by
        // one to leave only that bit. For example, 100 becomes 127, and 127 - 63 = 64.
        @kotlin.jvm.JvmStatic
        fun highestOneBit(i: Long): Long {
            if (i == 0L) {
                return 0.toLong()
            }
            var i = i
            i = i or (i ushr 1)
            i = i or (i ushr 2)
            i = i or (i ushr 4)
            i = i or (i ushr 8)
            i = i or (i ushr 16)
            return i - (i ushr 1)
        }

        @kotlin.jvm.JvmStatic
        fun hasValue(dateText: String?): Boolean {
            // Thirty zero timings are passed alongside the single text.
            val timings = FloatArray(30)
            Arrays.fill(timings, 0f)
            val result = ColorAnalyzer.analyze(
                1,
                arrayOf(timings),
                arrayOf<String?>(dateText)
            )
            // False when analyze returns null or its first result is "none".
            return "none" != (if (result == null) "none" else result[0])
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun getOrientation(
            byteArrayPool: ArrayPool,
            `is`: InputStream?,
            parsers: List<*>
        ): Int {
            var orientation = -1
            if (`is` == null) return -1
            var input: InputStream = `is`
            // Streams without mark support are wrapped so parsers can reset. The mark allows
            // 5242880 bytes (5 MiB) of look-ahead.
            if (!input.markSupported()) {
                input = MarkableInputStream(input, byteArrayPool)
            }
            input.mark(5242880)

            val chain = ParserChain(4, input, byteArrayPool)
            // The first parser that gives a value other than -1 wins. A null stream or no answer
            // gives -1.
            for (i in parsers.indices) {
                val result = chain.getOrientation(parsers[i] as ImageHeaderParser)
                if (result != -1) {
                    orientation = result
                    break
                }
            }
            return orientation
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun getImageType(
            byteArrayPool: ArrayPool, `is`: InputStream?,
            parsers: List<*>
        ): ImageType {
            if (`is` == null) return ImageType.UNKNOWN
            var input: InputStream = `is`
            if (!input.markSupported()) {
                input = MarkableInputStream(input, byteArrayPool)
            }
            input.mark(5242880)

            return getTypeFromParsers(parsers, android.support.v4.media.session.j_2(input, 1))
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun getTypeFromParsers(
            parsers: List<*>,
            imageTypeParser: ImageTypeParser
        ): ImageType {
            // The first parser that gives a type other than UNKNOWN wins. No answer gives UNKNOWN.
            for (i in parsers.indices) {
                val type = imageTypeParser.getType(parsers[i] as ImageHeaderParser)
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }

            return ImageType.UNKNOWN
        }

        @kotlin.jvm.JvmStatic
        fun applyPatch(
            oldBytes: PatchSource, patchFile: InputStream, newBytesOut: PatchOutput,
            newLength: Long
        ) {
            // The 16384-byte buffer matches the chunk size used by both copy helpers, which fill
            // it up to that length.
            val buf = ByteArray(16384)
            val buffer = BufferedInputStream(patchFile, 4096)
            val patch = DataInputStream(buffer)

            // The first four bytes must equal a fixed magic and the next byte must be version 4.
            // Anything else throws PatchException before any output is written.
            val magic = patch.readInt()
            if (magic != -771763713) throw PatchException("Unexpected magic=" + String.format(
                "%x",
                magic
            ))

            val version = patch.read()
            if (version != 4) throw PatchException("Unexpected version=" + version)

            // Special try block to ensure PatchOutput.flush is called.
            try {
                var newPos: Long = 0

                // Each pass reads one opcode byte. 0 ends the patch. 1 to 0xf6 copy that many
                // literal bytes from the patch. 0xf7 and 0xf8 copy a literal run whose length
                // follows as an unsigned short or an int. 0xf9 to 0xff copy from oldBytes, with
                // offset and length widths fixed per opcode.
                while (true) {
                    // outLeft is recomputed before every opcode and passed on as the output limit,
                    // so any single copy that would write past newLength throws instead of growing
                    // the output.
                    val outLeft = newLength - newPos

                    var data = patch.read()
                    // Running out of patch bytes before the 0 opcode is an error, not a normal
                    // end.
                    if (data == -1) throw IOException("Patch file overrun")

                    if (data == 0) {  // data == 0 -> terminate normally
                        break
                    }

                    when (data) {
                        0xf7 -> {
                            val count = patch.readUnsignedShort()
                            copyFromPatchStream(buf, patch, newBytesOut, count, outLeft)
                            newPos += count
                        }

                        0xf8 -> {
                            val count = patch.readInt()
                            copyFromPatchStream(buf, patch, newBytesOut, count, outLeft)
                            newPos += count
                        }

                        // This opcode takes an unsigned-short offset and a one-byte length. For
                        // example, bytes 00 10 08 copy 8 old bytes starting at offset 16.
                        0xf9 -> {
                            run {
                                val inPos = patch.readUnsignedShort().toLong()
                                data = patch.read()
                                if (data == -1) throw IOException("Unexpected end of patch")
                                copyFromInput(
                                    buf,
                                    oldBytes,
                                    newBytesOut,
                                    inPos,
                                    data,
                                    outLeft
                                )
                                newPos += data.toLong()
                            }
                        }

                        0xfa -> run {
                            val inPos = patch.readUnsignedShort().toLong()
                            val count = patch.readUnsignedShort()
                            copyFromInput(buf, oldBytes, newBytesOut, inPos, count, outLeft)
                            newPos += count
                        }

                        0xfb -> run {
                            val inPos = patch.readUnsignedShort().toLong()
                            val count = patch.readInt()
                            copyFromInput(buf, oldBytes, newBytesOut, inPos, count, outLeft)
                            newPos += count
                        }

                        0xfc -> run {
                            val inPos = patch.readInt().toLong()
                            data = patch.read()
                            if (data == -1) throw IOException("Unexpected end of patch")
                            copyFromInput(
                                buf,
                                oldBytes,
                                newBytesOut,
                                inPos,
                                data,
                                outLeft
                            )
                            newPos += data.toLong()
                        }

                        0xfd -> run {
                            val inPos = patch.readInt().toLong()
                            val count = patch.readUnsignedShort()
                            copyFromInput(buf, oldBytes, newBytesOut, inPos, count, outLeft)
                            newPos += count
                        }

                        0xfe -> run {
                            val inPos = patch.readInt().toLong()
                            val count = patch.readInt()
                            copyFromInput(buf, oldBytes, newBytesOut, inPos, count, outLeft)
                            newPos += count
                        }

                        // Only this opcode carries a 64-bit offset. The length is still an int.
                        0xff -> run {
                            val inPos = patch.readLong()
                            val count = patch.readInt()
                            copyFromInput(buf, oldBytes, newBytesOut, inPos, count, outLeft)
                            newPos += count
                        }

                        else -> {
                            // Opcodes 1 to 0xf6 are themselves the literal length, so a byte 05
                            // copies the next five patch bytes.
                            val count = data
                            copyFromPatchStream(buf, patch, newBytesOut, count, outLeft)
                            newPos += count
                        }
                    }
                }
            } finally {
                newBytesOut.flush()
            }
        }

        // Returns an encoded string and a checksum. The string takes one of three forms:
        // "2;min;max;c;data" for the raw values, "1;min;max;mean;c;data" for the filtered
        // spectrum, or "0;reason" on failure with checksum 0.
        @kotlin.jvm.JvmStatic
        fun encodeDct(values: FloatArray, m: Float): Pair<String, Long> {
            var ret = ""
            var checksum: Long = 0
            var debugReason = "Incorrect sensor data"

            try {
                val dctTimingsCopy = FloatArray(values.size)
                System.arraycopy(values, 0, dctTimingsCopy, 0, values.size)
                debugPrintValues(values)

                val minMax = getMinMax(values)
                val min = minMax.first
                val max = minMax.second

                val res1 = quantizeToChars(values, min, max)
                val dct1Data = TextEncoder.encode(res1)

                val teoLength1 = dct1Data.length
                val c1 = ConfigHelper.checksum(dct1Data).toLong()

                // Min and max are rounded to two decimals before formatting and checksumming, so
                // the checksum matches the printed values. For example, min 0.5 and max 2.25 give
                // round(225 + 50) + c1 = 275 + c1.
                val min1Rounded = Math.round(min * 100f) / 100f
                val max1Rounded = Math.round(max * 100f) / 100f

                // Locale.US keeps '.' as the decimal separator, so the ';'-separated fields read
                // the same on any device.
                val dct1 = java.lang.String.format(
                    Locale.US,
                    ("2;%.2f;%.2f;%d;%s"),
                    min1Rounded,
                    max1Rounded, c1, dct1Data
                )
                val checksum1: Long = Math.round(max1Rounded * 100f + min1Rounded * 100f) + c1
                ret = dct1

                debugPrintValues(dctTimingsCopy)
                // Check if input length is a power of 2
                if (Integer.bitCount(values.size) != 1) {
                    throw IllegalArgumentException("Length must be power of 2")
                }

                // Initialize imaginary array with zeros
                val imaginary = FloatArray(values.size)

                // Perform FFT
                ViewUtils.fft(dctTimingsCopy, 0, values.size, imaginary)

                debugPrintValues(dctTimingsCopy)

                val magnitudes = FloatArray(values.size) { index ->
                    Math.abs(dctTimingsCopy[index])
                }
                val sortedMagnitudes =
                    magnitudes.sortedArray()
                // m sets the share of small magnitudes dropped. With 32 values and m 0.75, kIndex
                // is floor(31 * 0.75) = 23, and only coefficients at least as large as the
                // 24th-smallest magnitude survive. An m outside 0..1 indexes out of range and ends
                // in the failure form.
                val kIndex = Math.floor(((values.size - 1) * m).toDouble()).toInt()
                val threshold = sortedMagnitudes[kIndex]

                for (i in 0..<values.size) {
                    if (Math.abs(dctTimingsCopy[i]) < threshold) {
                        dctTimingsCopy[i] = 0f
                    }
                }

                debugPrintValues(dctTimingsCopy)

                // Index 0 is kept apart as the mean and left out of the min, max and quantization
                // of the rest.
                val meanOfFFT = dctTimingsCopy[0]

                val copyStartingFrom1 = FloatArray(values.size - 1)
                System.arraycopy(
                    dctTimingsCopy,
                    1,
                    copyStartingFrom1,
                    0,
                    copyStartingFrom1.size
                )

                val minMax2 = getMinMax(copyStartingFrom1)
                val min2 = minMax2.first
                val max2 = minMax2.second

                val res2 = quantizeToChars(copyStartingFrom1, min2, max2)
                val dct2Data = TextEncoder.encode(res2)

                val teoLength2 = dct2Data.length
                val c2 = ConfigHelper.checksum(dct2Data).toLong()

                val min2Rounded = Math.round(min2 * 100f) / 100f
                val max2Rounded = Math.round(max2 * 100f) / 100f
                val meanRounded = Math.round(meanOfFFT * 100f) / 100f

                val dct2 = java.lang.String.format(
                    Locale.US,
                    ("1;%.2f;%.2f;%.2f;%d;%s"),
                    min2Rounded,
                    max2Rounded,
                    meanRounded, c2, dct2Data
                )
                val checksum2: Long =
                    Math.round(meanRounded * 100f + (max2Rounded * 100f + min2Rounded * 100f)) + c2

                // The filtered encoding is used only when it is at least 20 characters shorter
                if ((teoLength1 - teoLength2) < 20) {
                    // For example, lengths 120 and 95 differ by 25, so dct2 is chosen. Lengths 120
                    // and 105 keep dct1.
                    ret = dct1
                    checksum = checksum1
                } else {
                    ret = dct2
                    checksum = checksum2
                }
            } catch (e: Exception) {
                val reason = e.message
                CoroutineLauncher.log(
                    Log.ERROR,
                    "DctEncoding",
                    "Failed in DCT processing: $reason"
                )
                ret = ""
                debugReason = BundleFactory.concat("Incorrect sensor data: ", reason)
                checksum = 0
            }

            // ret is empty only after the catch, so every failure reports debugReason with the
            // exception message.
            if (ret.isEmpty()) {
                CoroutineLauncher.log(Log.ERROR, "DctEncoding", debugReason)
                ret = "0;$debugReason"
                checksum = 0
            }

            return Pair(ret, checksum)
        }
    }
}
