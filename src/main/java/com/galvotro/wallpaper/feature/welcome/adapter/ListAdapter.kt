/*
 * Shows welcome text as RecyclerView rows, each string bound to the TextView of a
 * ListItemViewHolder. The type string picks the style once at construction. Unordered items get a
 * bold asterisk bullet. Ordered items have a leading heading, which runs to the last all-uppercase
 * word, bolded on its own line, followed by the rest of the text.
 */
package com.galvotro.wallpaper.feature.welcome.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.R

class ListAdapter(
    private val type: String,
    private val items: List<String>
) : RecyclerView.Adapter<ListItemViewHolder>() {

    /**
     * Only the exact string "ol" gives Ordered; any other value, including an empty or misspelled
     * one, falls back to Unordered.
     */
    private val listType: ListType = if (type == "ol") ListType.Ordered else ListType.Unordered

    enum class ListType {
        Ordered,
        Unordered
    }

    // Returns the text up to and including the last all-uppercase word
    private fun extractHeading(string: String): String {
        // With a limit of 10, the tenth piece carries the rest of the string, spaces included, so
        // it only counts as a heading word when it has no further spaces.
        val split = string.split(" ".toRegex(), 10)
        // Stripping "?" lets a word such as "WHY?" count. An empty piece, from two spaces in a
        // row, also passes, because all() is true when there are no characters.
        val heading = split.filter { s -> isAllUpperCase(s.replace("?", "")) }.lastOrNull()
        // The heading ends at the first occurrence of the chosen word. For example, "I AM ok"
        // splits into ["I","AM","ok"], the last uppercase piece is "AM", indexOf gives 2, and the
        // result is "I AM".
        return heading?.let { string.substring(0, string.indexOf(it) + it.length) } ?: ""
    }

    fun boldyify(text: String): Spanned =
        SpannableStringBuilder(text)
            .apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

    /**
     * Digits and punctuation are not uppercase, so a word such as "A1" fails; an empty string
     * passes.
     */
    private fun isAllUpperCase(str: String): Boolean = str.toCharArray().all(Character::isUpperCase)

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        val item = items[position]
        holder.listItem.text = when (listType) {

            ListType.Unordered -> SpannableStringBuilder().append(boldyify("*")).append(" ").append(item)

            ListType.Ordered -> {
                val heading = extractHeading(item)
                // This skips the heading plus one separator character. If no heading is found, the
                // whole item is kept, and an item that is exactly its heading leaves no remainder.
                val remains = if (heading.isEmpty()) item
                else item.substring(minOf(heading.length + 1, item.length), item.length)
                val text = SpannableStringBuilder()
                // The newline before the heading and the blank line after it set the bolded
                // heading apart from the remaining text.
                text.append("\n").append(boldyify(heading)).append("\n\n")
                text.append(remains)
                text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        return ListItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size
}
