/*
 * Appends text records to a file in the app's private files directory and counts the lines such a
 * file holds. Both methods resolve the file name against context.getFilesDir().
 */
package de.garravex.aebdemonitorapp;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class ClassSaveData {

    /**
     * Returns the line count: 0 for an existing empty file, and -1 when the file is missing or
     * reading throws an IOException, so callers can tell these cases apart.
     */
    public static int CountFileLines (Context context , String xFileName){
        File myFile = new File(context.getFilesDir(), xFileName);
        if (myFile.exists()){
            try {
                FileInputStream fileIn=new FileInputStream(myFile);
                InputStreamReader InputRead= new InputStreamReader(fileIn, "ISO_8859_1");
                BufferedReader br=new BufferedReader(InputRead);
                int i = 0;
                // readLine treats the CRLF written by SaveData2File as a single terminator, so
                // each record counts once.
                while ( ( br.readLine())!= null){
                    i++;
                }
                br.close();
                return i;
            } catch (IOException e) {
                Log.e("Countlines 737", e.getMessage());
                e.printStackTrace();
            }
        }
        return -1;
    }
    /**
     * Opens the file in append mode, so each call adds one CRLF-terminated record after the
     * existing content, creating the file first if needed; any exception is logged and turned into
     * a false return.
     */
    public static boolean SaveData2File(Context context,String myFileName,  String myData, boolean addkopfzeile) {
        boolean flagnewfile;
        File myFile = new File(context.getFilesDir(), myFileName);

        flagnewfile =  !myFile.exists();
        try{
            myFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(myFile, true);
            try (OutputStreamWriter ofw = new OutputStreamWriter(fos, StandardCharsets.ISO_8859_1)) {
                ofw.write(myData + "\r\n");
            }
            return true;
        } catch(Exception e) {
            Log.e("Error0149", e.getMessage());

            e.printStackTrace();
            return false;
        }

    }
}
