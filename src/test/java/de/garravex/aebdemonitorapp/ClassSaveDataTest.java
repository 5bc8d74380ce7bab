/*
 * Checks the append and line-count helpers against the app's private files directory under
 * Robolectric. Records are expected as ISO-8859-1 bytes, each ending in CRLF. A failed write is
 * expected to return false rather than throw. The line count tells a missing file (-1) apart from
 * an empty one (0).
 */
package de.garravex.aebdemonitorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ClassSaveDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void saveData2FileAppendsIsoLatin1LinesWithCrLf() throws Exception {
        // The umlaut makes the charset visible: ISO-8859-1 stores it as one byte, so a UTF-8 write
        // would fail the byte comparison below.
        assertTrue(ClassSaveData.SaveData2File(app, "d.txt", "010 Start;Jörg", true));
        assertTrue(ClassSaveData.SaveData2File(app, "d.txt", "012 Stop;Jörg", true));
        assertArrayEquals("010 Start;Jörg\r\n012 Stop;Jörg\r\n".getBytes(StandardCharsets.ISO_8859_1),
                Files.readAllBytes(new File(app.getFilesDir(), "d.txt").toPath()));
    }

    @Test
    public void saveData2FileGivesFalseWhenItCannotWrite() {
        // A directory with the target name cannot be opened as a file, so the append has to fail.
        assertTrue(new File(app.getFilesDir(), "dir").mkdirs());
        assertFalse(ClassSaveData.SaveData2File(app, "dir", "010 Start", true));
    }

    @Test
    public void countFileLinesCountsRecords() throws Exception {
        // This relies on Robolectric giving each test a new files directory, so the d.txt from the
        // first test is gone and -1 means missing.
        assertEquals(-1, ClassSaveData.CountFileLines(app, "d.txt"));
        assertTrue(new File(app.getFilesDir(), "d.txt").createNewFile());
        assertEquals(0, ClassSaveData.CountFileLines(app, "d.txt"));
        ClassSaveData.SaveData2File(app, "d.txt", "a", true);
        ClassSaveData.SaveData2File(app, "d.txt", "b", true);
        assertEquals(2, ClassSaveData.CountFileLines(app, "d.txt"));
    }
}
