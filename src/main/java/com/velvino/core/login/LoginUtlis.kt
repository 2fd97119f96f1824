/*
 * Checks email, phone and date strings against fixed regular expressions and builds random
 * passwords. Both password generators draw from one SecureRandom-backed Kotlin Random. The
 * validators keep no state.
 */
package com.velvino.core.login

import java.security.SecureRandom
import java.util.regex.Pattern
import kotlin.random.asKotlinRandom

// Passwords are secrets, so they are drawn from a cryptographically strong source
private val secureRandom = SecureRandom().asKotlinRandom()

fun String.isValidEmail(): Boolean {
    val emailPattern = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z]+$"
    return matches(emailPattern.toRegex())
}

fun String.isValidPhoneNumber(): Boolean {
    // Allows an optional leading plus, then 10 to 12 digits only. Spaces, dashes or 13 digits
    // fail.
    val regex = "^[+]?[0-9]{10,12}$".toRegex()
    return matches(regex)
}

fun String.isValidDateFormat(): Boolean {
    val regexDateFormat = "^\\d{2}/\\d{2}/\\d{4}$"
    val compiledPattern = Pattern.compile(regexDateFormat)
    val matcherDobFormat = compiledPattern.matcher(this)

    // The pattern is anchored at both ends, so find() needs the whole string to match. It checks
    // only the shape, so "99/99/0000" passes.
    return matcherDobFormat.find()
}

fun generateRandomPassword(): String {
    val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('!', '@', '#', '$', '%', '^', '&', '*', '(', ')', '-', '_')
    // The pool holds 26+26+10+12 = 74 characters. Each of the 12 draws is independent, so no
    // character class is guaranteed.
    val password = (1..12).map { charPool[secureRandom.nextInt(0, charPool.size)] }
    return password.joinToString("")
}

fun generateRandomPassword(length: Int): String {
    val upperCaseChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    val lowerCaseChars = "abcdefghijklmnopqrstuvwxyz"
    val digits = "0123456789"
    val specialChars = "!@#\$%^&*()_+{}[]|"

    val allChars = upperCaseChars + lowerCaseChars + digits + specialChars
    val password = StringBuilder()

    // The first four characters are always upper, lower, digit and special, in that order. If
    // length is 4 or less, the loop adds nothing and the result has exactly four characters.
    password.append(upperCaseChars[secureRandom.nextInt(upperCaseChars.length)])
    password.append(lowerCaseChars[secureRandom.nextInt(lowerCaseChars.length)])
    password.append(digits[secureRandom.nextInt(digits.length)])
    password.append(specialChars[secureRandom.nextInt(specialChars.length)])

    for (i in 4 until length) {
        password.append(allChars[secureRandom.nextInt(allChars.length)])
    }

    return password.toString()
}
