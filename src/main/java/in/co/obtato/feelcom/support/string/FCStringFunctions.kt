package `in`.co.obtato.feelcom.support.string

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

object FCStringFunctions {

    // 0.0 when the text is not a number.
    fun fcParseDouble(value: String): Double {
        return value.trim().toDoubleOrNull() ?: 0.0
    }

    fun isValidDouble(value: String): Boolean {
        return value.trim().toDoubleOrNull() != null
    }

    // Menu titles are stored with an escaped newline ("Piping\nCalculators") to break them on the
    // home grid; as a menu name the break is a space.
    fun clearNewLine(value: String): String {
        return value.replace("\\n", " ").replace("\n", " ")
    }

    fun unEscapeNewLine(value: String): String {
        return value.replace("\\n", "\n")
    }

    fun removeNewLine(value: String): String {
        return clearNewLine(value)
    }

    fun strikeThroughText(value: String): CharSequence {
        val text = SpannableString(value)
        text.setSpan(StrikethroughSpan(), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    fun csvStringToIntegerArray(value: String): IntArray {
        return value.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { it.toInt() }.toIntArray()
    }
}
