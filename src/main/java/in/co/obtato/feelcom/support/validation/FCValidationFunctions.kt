package `in`.co.obtato.feelcom.support.validation

import android.util.Patterns

object FCValidationFunctions {

    // True for a plain number such as "30" or "22.5"; false for a note code or an empty cell.
    fun isNumeric(value: String?): Boolean {
        return value?.trim()?.toDoubleOrNull() != null
    }

    fun isValidEmail(email: String): Boolean {
        return email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
