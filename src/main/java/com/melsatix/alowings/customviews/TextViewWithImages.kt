/*
 * Turns each image token in text passed to setText into an ImageSpan of the drawable with that
 * name, sized to one text line, and hands the result to the base view as spannable text. Null
 * text, or text without a token, passes through untouched.
 */
package com.melsatix.alowings.customviews

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A TextView that draws a token such as "[img src=ic_mic/]" in its text as the drawable of that
 * name, one line high. Text without tokens is shown unchanged.
 */
class TextViewWithImages : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null || !IMAGE_TOKEN.containsMatchIn(text)) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        for (match in IMAGE_TOKEN.findAll(text)) {
            // getIdentifier returns 0 when this package has no drawable of that name, and that
            // token then stays in the text as plain characters.
            val id = resources.getIdentifier(match.groupValues[1], "drawable", context.packageName)
            val drawable = if (id != 0) ContextCompat.getDrawable(context, id) else null
            if (drawable != null) {
                // The bounds are square with lineHeight on each side, so a 48-pixel line draws the
                // image at 48 by 48.
                drawable.setBounds(0, 0, lineHeight, lineHeight)
                spannable.setSpan(
                    ImageSpan(drawable),
                    match.range.first,
                    match.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }

    companion object {
        /**
         * Only lowercase letters, digits and underscores count as a name, so "[img src=ic_mic/]"
         * yields "ic_mic" as group 1.
         */
        private val IMAGE_TOKEN = Regex("\\[img src=([a-z0-9_]+)/]")
    }
}
