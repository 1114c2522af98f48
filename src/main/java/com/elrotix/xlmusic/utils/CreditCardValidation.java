package com.elrotix.xlmusic.utils;

import android.widget.ImageView;

import com.elrotix.xlmusic.R;

/**
 * Card number check: a Visa, MasterCard or American Express number that passes the Luhn check.
 */
public class CreditCardValidation {

    /**
     * Shows the card type on cardType for a known type; true only for a known type with a valid
     * check digit.
     */
    public static boolean isValid(long number, ImageView cardType) {
        String digits = String.valueOf(number);
        int length = digits.length();
        int icon;
        if (digits.startsWith("4") && (length == 13 || length == 16)) {
            icon = R.drawable.ic_visa_card;
        } else if (digits.matches("5[1-5].*") && length == 16) {
            icon = R.drawable.ic_mastercard_card;
        } else if (digits.matches("3[47].*") && length == 15) {
            icon = R.drawable.ic_americanexpress;
        } else {
            return false;
        }
        cardType.setBackgroundResource(icon);
        int sum = 0;
        for (int i = length - 1, k = 0; i >= 0; i--, k++) {
            int d = digits.charAt(i) - '0';
            if (k % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
