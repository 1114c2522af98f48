/*
 * Checks that each Validator method returns its argument unchanged when it is valid and otherwise
 * throws with the given text as the exception message.
 */
package com.braronix.mobile.loader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ValidatorTest {
    @Test
    public void checksHandBackTheirArgumentOrThrowWithTheMessage() {
        Object o = new Object();
        assertSame(o, Validator.getNonNull(o, "m"));
        // A null argument gives NullPointerException. For strings and lists an empty value gives
        // IllegalArgumentException instead, and so does a negative number, while zero passes.
        assertEquals("m", assertThrows(NullPointerException.class, () -> Validator.getNonNull(null, "m")).getMessage());

        assertEquals("a", Validator.getNonEmptyValue("a", "s"));
        assertEquals("s", assertThrows(NullPointerException.class, () -> Validator.getNonEmptyValue((String) null, "s")).getMessage());
        assertEquals("s", assertThrows(IllegalArgumentException.class, () -> Validator.getNonEmptyValue("", "s")).getMessage());

        assertEquals(0, Validator.getNotNegative(0, "n"));
        assertEquals("n", assertThrows(IllegalArgumentException.class, () -> Validator.getNotNegative(-1, "n")).getMessage());

        List<String> one = Collections.singletonList("x");
        // assertSame shows the list is handed back as the same instance.
        assertSame(one, Validator.getNonEmptyValue(one, "l"));
        // Only the type of this exception is checked, not its message.
        assertThrows(NullPointerException.class, () -> Validator.getNonEmptyValue((List<?>) null, "l"));
        assertEquals("l", assertThrows(IllegalArgumentException.class, () -> Validator.getNonEmptyValue(Collections.emptyList(), "l")).getMessage());
    }
}
