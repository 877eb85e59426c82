/*
 * Checks StrUtils' password and phone helpers with sample inputs.
 */
package com.evvolin.torvitro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password and phone rules of the registration and reset screens. */
@RunWith(RobolectricTestRunner.class)
public class StrUtilsTest {

    @Test
    public void passwordNeedsADigitAndASpecialCharacter() {
        assertFalse(StrUtils.containsNumber("password"));
        assertTrue(StrUtils.containsNumber("pass1word"));
        // A digit alone is not enough; the same word passes once a special character is added.
        assertFalse(StrUtils.isValidPassWord("Password1"));
        assertTrue(StrUtils.isValidPassWord("Password1!"));
        // A null password is refused rather than throwing.
        assertFalse(StrUtils.isValidPassWord(null));
    }

    @Test
    public void phoneFieldsGiveTheDigitsTheServerTakes() {
        // Spaces, parentheses and the dash are dropped, leaving the ten digits.
        assertEquals("1234567890", StrUtils.getPhoneNum(" (123) 456-7890 "));
        assertEquals("", StrUtils.getPhoneNum(""));
        // The leading 0 of this 11-digit number is dropped, leaving ten digits.
        assertEquals("9171234567", StrUtils.getPhoneNumPH("09171234567"));
        assertEquals("(123) 456-7890", StrUtils.formatUSAPhoneNumber("1234567890"));
        // Input that is not ten digits comes back unformatted.
        assertEquals("12345", StrUtils.formatUSAPhoneNumber("12345"));
    }
}
