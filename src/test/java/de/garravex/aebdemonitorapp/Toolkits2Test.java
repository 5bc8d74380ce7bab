/*
 * Checks three Toolkits2 helpers: that the dialog helper shows its message, that integer parsing
 * returns null instead of throwing, and that the euro format works under an English default
 * locale.
 */
package de.garravex.aebdemonitorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class Toolkits2Test {

    @Test
    public void showDialogShowsMessage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolkits2.showDialog(activity, "Data", "No Data!");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The message is taken from the first child of the content frame, so showDialog is
        // expected to set a single text view as the dialog's content.
        assertEquals("No Data!", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void tryParseIntGivesNullForNoInt() {
        assertEquals(Integer.valueOf(-42), Toolkits2.TryParseInt("-42"));
        assertNull(Toolkits2.TryParseInt(null));
        assertNull(Toolkits2.TryParseInt("12a"));
        // One past Integer.MAX_VALUE, so overflow is expected to give null, just like non-numeric
        // text.
        assertNull(Toolkits2.TryParseInt("2147483648"));
    }

    @Test
    public void currencyValueNeedsNoIntegerDigit() {
        Locale before = Locale.getDefault();
        // Grouping and decimal signs follow the default locale. The old locale is restored in
        // finally so later tests are unaffected.
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("\u20ac 1,234.50", Toolkits2.getCurrencyValue(1234.5f));
            // No integer digit is required, so 0.5 formats as ".50" without a leading zero.
            assertEquals("\u20ac .50", Toolkits2.getCurrencyValue(0.5f));
        } finally {
            Locale.setDefault(before);
        }
    }
}
