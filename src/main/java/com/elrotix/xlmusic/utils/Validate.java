package com.elrotix.xlmusic.utils;

import android.util.Patterns;

public class Validate {

    /**
     * False for null, "" and blank text.
     */
    public static boolean isNotNull(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static boolean validate(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least 8 characters, no spaces, with a small letter, a capital letter, a digit and a
     * special character, e.g. "Abcd@123".
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s])\\S{8,}$");
    }
}
