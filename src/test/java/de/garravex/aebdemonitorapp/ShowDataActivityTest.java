/*
 * Exercises ShowDataActivity, the screen that shows, deletes and exports the data file. Before
 * each test a three-record file is written in ISO-8859-1 with CRLF endings. The screen is then
 * opened through the intent from MainActivity's menu. The text view is expected to show the
 * records with LF endings. Delete asks a yes/no question before removing the file and the text.
 * Export goes through an ACTION_CREATE_DOCUMENT picker, whose result the test answers with an
 * in-memory output stream.
 */
package de.garravex.aebdemonitorapp;

import static de.garravex.aebdemonitorapp.MainActivityTest.assertBox;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShowDataActivityTest {

    private static final String RECORDS = "010 Start;17.12.2026 08:00:00;Meier\r\n"
            + "020 Prod;17.12.2026 09:00:00;Meier;M1;A1;K1;X1;12\r\n"
            + "012 Stop;17.12.2026 10:00:00;Meier\r\n";
    /**
     * Both the shown text and the exported document are expected with LF, so the file's CRLF must
     * not be carried over.
     */
    private static final String SHOWN = RECORDS.replace("\r\n", "\n");

    private File dataFile;

    @Before
    public void writeDataFile() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Must match the file name the app reads, or the screen would find no data.
        dataFile = new File(app.getFilesDir(), app.getString(R.string.s_FileName));
        Files.write(dataFile.toPath(), RECORDS.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Opens the data screen the way the app does: from MainActivity's menu. */
    private ShowDataActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menumain_showdata);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building with the captured intent gives the screen whatever extras MainActivity actually
        // sends.
        return Robolectric.buildActivity(ShowDataActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithTheFileAndUpCloses() {
        ShowDataActivity activity = open();
        assertEquals(SHOWN, ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(activity.getString(R.string.Eingabedaten), bar.getTitle().toString());
        // Display options are a bit mask, so the home-as-up flag is tested with a bitwise AND.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Pressing Up is expected to finish the screen rather than start a new MainActivity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithoutFileShowsNoData() {
        assertTrue(dataFile.delete());
        ShowDataActivity activity = open();
        // Without a file, the screen is expected to show a box titled with the file name.
        assertBox(activity.getString(R.string.s_FileName), "No Data!");
    }

    @Test
    public void deleteYesDeletesFileAndText() {
        ShowDataActivity activity = open();
        AlertDialog question = askDelete(activity);
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks reach their listeners through a message on the main looper, so
        // idling it runs the delete before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dataFile.exists());
        assertEquals("", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        assertBox("Data", activity.getString(R.string.s_GeloeschtOk));
    }

    @Test
    public void deleteNoKeepsFile() {
        ShowDataActivity activity = open();
        askDelete(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dataFile.exists());
        assertEquals(activity.getString(R.string.s_LoeschenNein), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWritesLinesToPickedDocument() {
        ShowDataActivity activity = open();
        assertEquals(SHOWN, export(activity, Activity.RESULT_OK));
    }

    @Test
    public void exportWithoutFileLeavesDocumentEmpty() {
        ShowDataActivity activity = open();
        // The file is removed after the screen has loaded, so an empty export shows that export
        // reads the file again instead of reusing the displayed text.
        assertTrue(dataFile.delete());
        assertEquals("", export(activity, Activity.RESULT_OK));
        assertBox(activity.getString(R.string.s_FileName), "No Data!");
    }

    @Test
    public void cancelledExportWritesNothing() {
        // A cancelled picker must leave the registered stream untouched, so nothing is written.
        assertEquals("", export(open(), Activity.RESULT_CANCELED));
    }

    private AlertDialog askDelete(ShowDataActivity activity) {
        activity.findViewById(R.id.buttondelete).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.s_FrageLoeschen), shadowOf(question).getMessage().toString());
        assertEquals(activity.getString(R.string.s_ja), question.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.s_nein), question.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return question;
    }

    /** Presses Export, answers the document picker with resultCode and returns what the document got. */
    private String export(ShowDataActivity activity, int resultCode) {
        activity.findViewById(R.id.buttonexport).performClick();
        // The captured request must be a plain-text document creation titled with the data file
        // name.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("text/plain", picker.getType());
        assertEquals(activity.getString(R.string.s_FileName), picker.getStringExtra(Intent.EXTRA_TITLE));

        Uri document = Uri.parse("content://documents/export.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registering the stream first makes any output stream opened on this URI write into the
        // buffer.
        shadowOf(activity.getContentResolver()).registerOutputStream(document, written);
        // The result intent carries the picked URI in its data, as a real document picker would.
        shadowOf(activity).receiveResult(picker, resultCode, new Intent().setData(document));
        // Decoded as ISO-8859-1 to match the charset the data file was written in.
        return written.toString(StandardCharsets.ISO_8859_1);
    }
}
