package com.garvatro.components.rememberme.utils

import androidx.core.util.PatternsCompat

/** Whether [value] (trimmed) is an email address ([PatternsCompat.EMAIL_ADDRESS]). */
internal fun isEmail(value: String): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(value.trim()).matches()
