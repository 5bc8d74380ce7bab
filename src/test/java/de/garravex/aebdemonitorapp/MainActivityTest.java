/*
 * Drives MainActivity through Robolectric and checks the records its buttons append to the file
 * named by the s_FileName string. Each test types into the EditText fields, clicks a button, then
 * reads the file back as ISO-8859-1 and splits it on CRLF. Start and Stop are expected to write a
 * code, a timestamp and the user. Save writes a full production record, but only once an article
 * number is present. A failed write is expected to show an error box instead of the success toast.
 */
package de.garravex.aebdemonitorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        // setup() runs create, start and resume, so the form and the action bar exist before any
        // test touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensWithFormAndMenu() {
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.getSupportActionBar().isShowing());
        for (int id : new int[]{R.id.editTextUser, R.id.editTextMaschine, R.id.editTextAuftrag,
                R.id.editTextKunde, R.id.editTextArtNr, R.id.editTextMenge}) {
            assertTrue(activity.findViewById(id) instanceof EditText);
        }
        assertNotNull(activity.findViewById(R.id.buttonSave));

        // Only the next started intent is checked; the activity is expected to stay open behind
        // the data screen.
        shadowOf(activity).clickMenuItem(R.id.menumain_showdata);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDataActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startAppendsStartRecords() throws Exception {
        type(R.id.editTextUser, "Meier");
        click(R.id.buttonStart);
        type(R.id.editTextUser, "Müller");
        click(R.id.buttonStart);

        String[] lines = records();
        assertEquals(2, lines.length);
        assertRecord(lines[0], "010 Start", "Meier");
        // The second user name carries an umlaut, so it only matches if the ISO-8859-1 read in
        // records() round-trips it.
        assertRecord(lines[1], "010 Start", "Müller");
        assertEquals(" Gespeichert OK!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopAppendsStopRecordAndClearsAllButUser() throws Exception {
        type(R.id.editTextUser, "Meier");
        click(R.id.buttonStart);
        type(R.id.editTextMaschine, "M1");
        type(R.id.editTextAuftrag, "A1");
        type(R.id.editTextKunde, "K1");
        type(R.id.editTextArtNr, "X1");
        type(R.id.editTextMenge, "7");
        click(R.id.buttonStop);

        String[] lines = records();
        assertEquals(2, lines.length);
        assertRecord(lines[1], "012 Stop", "Meier");
        // After Stop only the user field keeps its text; the other five fields are expected to be
        // cleared.
        assertEquals("Meier", text(R.id.editTextUser));
        for (int id : new int[]{R.id.editTextMaschine, R.id.editTextAuftrag, R.id.editTextKunde,
                R.id.editTextArtNr, R.id.editTextMenge}) {
            assertEquals("", text(id));
        }
    }

    @Test
    public void saveAppendsProductionRecords() throws Exception {
        type(R.id.editTextUser, "Meier");
        type(R.id.editTextMaschine, "M1");
        type(R.id.editTextAuftrag, "A1");
        type(R.id.editTextKunde, "K1");
        click(R.id.buttonSave);
        // Without an article number, Save is expected to show error box 01 and write nothing, so
        // the data file must not exist yet.
        assertBox("Error Save Data 01", activity.getString(R.string.ArtNrfehlt));
        assertFalse(dataFile().exists());

        type(R.id.editTextArtNr, "X1");
        type(R.id.editTextMenge, "12");
        click(R.id.buttonSave);
        assertEquals("", text(R.id.editTextArtNr));
        assertEquals("", text(R.id.editTextMenge));
        assertEquals("K1", text(R.id.editTextKunde));
        // After a successful save, only article number and quantity are cleared, and focus moves
        // back to the article number field.
        assertTrue(activity.findViewById(R.id.editTextArtNr).hasFocus());
        type(R.id.editTextArtNr, "X2");
        // Quantity is still empty from the previous save, and the record below expects "0" in its
        // place.
        click(R.id.buttonSave);

        String[] lines = records();
        assertEquals(2, lines.length);
        assertRecord(lines[0], "020 Prod", "Meier", "M1", "A1", "K1", "X1", "12");
        assertRecord(lines[1], "020 Prod", "Meier", "M1", "A1", "K1", "X2", "0");
    }

    @Test
    public void failedAppendShowsErrorBoxAndNoToast() {
        // A directory where the data file should be makes the append fail, which should raise
        // error box 02 with the permission message.
        assertTrue(dataFile().mkdirs());
        click(R.id.buttonStart);
        assertBox("Error Save Data 02", activity.getString(R.string.s_permissionerror1));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Shared with ShowDataActivityTest. It reads the title from AppCompat's alertTitle view and
     * the text from android.R.id.message, so it only fits dialogs built with that alert layout.
     */
    static void assertBox(String title, String message) {
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());
        assertEquals(title, ((TextView) box.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) box.findViewById(android.R.id.message)).getText().toString());
    }

    private void assertRecord(String line, String... fields) throws Exception {
        // Limit -1 keeps trailing empty fields. The timestamp sits at index 1, so a production
        // record with seven expected fields must split into eight parts, and fields[i] is compared
        // with got[i + 1].
        String[] got = line.split(";", -1);
        assertEquals(fields.length + 1, got.length);
        assertEquals(fields[0], got[0]);
        SimpleDateFormat format = new SimpleDateFormat(activity.getString(R.string.s_timeformat));
        // Parsing and reformatting with the app's s_timeformat pattern gives back the same text
        // only if the timestamp matches the pattern exactly, without fixing the actual time.
        assertEquals(got[1], format.format(format.parse(got[1])));
        for (int i = 1; i < fields.length; i++) {
            assertEquals(fields[i], got[i + 1]);
        }
    }

    private String[] records() throws Exception {
        String content = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.ISO_8859_1);
        // Every record, including the last, must end in CRLF; split then drops the trailing empty
        // string, so the array length equals the record count.
        assertTrue(content.endsWith("\r\n"));
        return content.split("\r\n");
    }

    private File dataFile() {
        // Same name the activity writes to, taken from the string resource rather than repeated
        // here.
        return new File(activity.getFilesDir(), activity.getString(R.string.s_FileName));
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }
}
