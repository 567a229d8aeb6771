/*
 * Gathers stateless helpers used across the app: trimming analytics values to a length cap,
 * turning string-resource annotations into inline icon spans, deferring a callback until a
 * lifecycle owner is active, copying a buffer file into a stream, and throttling a function.
 * Nothing is shared between members, except that each function returned by debounce keeps its own
 * job in its closure.
 */
package com.galvotro.wallpaper.lib

import android.content.Context
import android.os.Build
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.R
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object HelperUtils {

    /**
     * Null and strings at or under the limit pass through unchanged; longer ones keep their first
     * limit characters.
     */
    fun limitAnalyticsValue(value: String?, limit: Int = 100): String? {
        return if (value != null && value.length > limit) {
            value.substring(0, limit)
        } else value
    }

    fun formatComplexAnalyticsValue(values: List<Pair<String, String?>>): String {
        // Shares a 100-character budget among the parts after reserving one character per
        // separator; for three pairs, (100 - 2) / 3 = 32 characters each, so the joined result
        // stays within 98.
        val newLimit = (100 - "|".length * (values.size - 1)) / values.size
        return values.map { limitAnalyticsValue("${it.first}:${it.second ?: ""}", newLimit) }
            .joinToString(separator = "|")
    }

    fun formatCoinsMessage(context: Context, coinsMessageId: Int, coins: Int? = null): SpannableStringBuilder {
        //highlight coins icon
        val res = context.getText(coinsMessageId) as SpannedString
        // Only annotations with key value and value coins are replaced; the annotated text is then
        // covered by the coin image span.
        val annotations = res.getSpans(0, res.length, Annotation::class.java)
        val message = SpannableStringBuilder(res)
        for (annotation in annotations) {
            if (annotation.key == "value" && annotation.value == "coins") {
                message.setSpan(
                    CenteredImageSpan(context, R.drawable.ic_coin), res.getSpanStart(annotation),
                    res.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Inserts at the end before the start so the start offset read from res still
                // points at the same character; the exclusive span keeps the padding and count
                // outside the image.
                message.insert(res.getSpanEnd(annotation), " ${coins ?: ""}")
                message.insert(res.getSpanStart(annotation), " ")
            }
        }
        return message
    }

    fun formatIconMessage(
        context: Context,
        messageId: Int
    ): SpannableStringBuilder {
        //highlight icon
        val res = context.getText(messageId) as SpannedString
        val annotations = res.getSpans(0, res.length, Annotation::class.java)
        val message = SpannableStringBuilder(res)
        for (annotation in annotations) {
            // Only the refresh icon is mapped; any other icon value leaves the text unchanged.
            if (annotation.key == "icon") {
                val icon = when (annotation.value) {
                    "refresh" -> R.drawable.ic_refresh_small
                    else -> null
                }
                icon?.let {
                    // Centre alignment for ImageSpan exists from Android Q; older versions use
                    // CenteredImageSpan instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        message.setSpan(
                            ImageSpan(context, it, DynamicDrawableSpan.ALIGN_CENTER),
                            res.getSpanStart(annotation),
                            res.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        message.setSpan(
                            CenteredImageSpan(context, it),
                            res.getSpanStart(annotation),
                            res.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

            }
        }
        return message

    }

    fun runWhenForeground(
        lifecycleOwner: LifecycleOwner,
        handler: () -> Unit
    ) {
        // A fresh event per call, so observers from earlier calls are not involved.
        val lifecycleAwareEventTrigger = LiveEvent<Unit>()

        lifecycleAwareEventTrigger.observe(
            lifecycleOwner,
            Observer {
                // LiveData-style observation delivers the posted value only while the owner is at
                // least started, so the handler waits until then; removing observers afterwards
                // makes it run once.
                handler()
                lifecycleAwareEventTrigger.removeObservers(lifecycleOwner)
            })
        // postValue hands the value to the main thread, so this may be called from any thread.
        lifecycleAwareEventTrigger.postValue(Unit)
    }

    fun convertBytesToGb(bytes: Long): Double {
        // Binary gigabytes: 2147483648 bytes gives 2.0.
        return bytes / 1024.0.pow(3.0)
    }

    fun getDefaultLocale(): Locale {
        // Any English default locale is kept with its region; every other language falls back to
        // simplified Chinese.
        return if (Locale.getDefault().language == Locale.ENGLISH.language) {
            Locale.getDefault()
        } else {
            Locale.SIMPLIFIED_CHINESE
        }
    }

    /**
     * Returns false if the file cannot be opened or an exception interrupts the copy; the finally
     * block closes out in every case, including the early return.
     */
    fun writeFileToStream(bufferFile: File, out: OutputStream): Boolean {
        try {
            val inStream = try {
                FileInputStream(bufferFile)
            } catch (e: Exception) {
                return false
            }
            try {
                var length: Int
                val buf = ByteArray(1024)
                // read returns -1 at end of file, which ends the loop.
                while (inStream.read(buf).also { length = it } > 0) {
                    out.write(buf, 0, length)
                }
            } catch (e: Throwable) {
                try {
                    inStream.close()
                } catch (_: Exception) {
                }
                // copy failures report false, errors propagate
                if (e is Exception) return false
                throw e
            }
            try {
                inStream.close()
            } catch (_: Exception) {
            }
        } finally {
            try {
                out.close()
            } catch (_: Exception) {
            }
        }
        // The buffer file is deleted only after a complete copy, and the delete result is ignored.
        bufferFile.delete()
        return true
    }

    /**
     * Despite the name, the first call runs at once and later calls are ignored until f and the
     * delay finish: with delayMs 100 and a fast f, calls at 0, 50 and 150 ms run the first and
     * third.
     */
    fun <T> debounce(
        delayMs: Long = 100,
        coroutineContext: CoroutineContext = Dispatchers.Default,
        f: (T) -> Unit
    ): (T) -> Unit {
        // Captured by the returned lambda, so each debounced function tracks its own last job.
        var debounceJob: Job? = null
        return { param: T ->
            // calls arriving while the previous run or its delay is active are dropped
            if (debounceJob == null || debounceJob?.isCompleted == true) {
                // Each run gets a new scope on the given context, so nothing here cancels it.
                debounceJob = CoroutineScope(coroutineContext).launch {
                    f(param)
                    delay(delayMs)
                }
            }
        }
    }
}
