/*
 * Static argument checks that return the value unchanged, so a call can sit inline in an
 * assignment, or else throw: NullPointerException for null, IllegalArgumentException for an empty
 * string, an empty list or a negative int.
 */
package com.braronix.mobile.loader.utils;

import java.util.List;
import java.util.Objects;

public class Validator {
    public static <T> T getNonNull(T value, String message) {
        Objects.requireNonNull(value, message);
        return value;
    }

    /**
     * Null is checked before emptiness, so null gives NullPointerException and "" gives
     * IllegalArgumentException, both with the same message.
     */
    public static String getNonEmptyValue(String value, String message) {
        getNonNull(value, message);
        if (value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static int getNotNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static List<?> getNonEmptyValue(List<?> list, String message) {
        getNonNull(list, message);
        if (list.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return list;
    }

}
