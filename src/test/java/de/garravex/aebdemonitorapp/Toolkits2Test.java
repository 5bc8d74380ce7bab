package de.garravex.aebdemonitorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Locale;

public class Toolkits2Test {

    @Test
    public void tryParseIntGivesNullForNoInt() {
        assertEquals(Integer.valueOf(-42), Toolkits2.TryParseInt("-42"));
        assertNull(Toolkits2.TryParseInt(null));
        assertNull(Toolkits2.TryParseInt("12a"));
        assertNull(Toolkits2.TryParseInt("2147483648"));
    }

    @Test
    public void currencyValueNeedsNoIntegerDigit() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("\u20ac 1,234.50", Toolkits2.getCurrencyValue(1234.5f));
            assertEquals("\u20ac .50", Toolkits2.getCurrencyValue(0.5f));
        } finally {
            Locale.setDefault(before);
        }
    }
}
