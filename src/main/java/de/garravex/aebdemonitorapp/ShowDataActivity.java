/*
 * Shows the text file held in the app's internal storage, lets the user delete it after a
 * confirmation dialog, and exports it to a document the user creates through the system picker.
 * onCreate reads the file once into textView2. The delete handler removes the file and blanks that
 * view. The export handler launches ACTION_CREATE_DOCUMENT, and onActivityResult, on a matching
 * request code, re-reads the file and writes it to the returned URI. All three paths resolve the
 * same name from the s_FileName string resource under getFilesDir() and report problems through
 * Toolkits2.MessageBox.
 */
package de.garravex.aebdemonitorapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

public class ShowDataActivity extends AppCompatActivity {

    /**
     * Request code sent with the create-document intent; onActivityResult acts only on results
     * carrying this value.
     */
    private static final int REQUESTCODE_SAVE =123 ;
    private static final int REQUESTCODE_LOAD =125 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data);

        // Enables the up arrow; pressing it arrives in onOptionsItemSelected, which closes this
        // screen.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(getText(R.string.Eingabedaten));
        String mFileName = getString(R.string.s_FileName);
        // Fills textView2 now; if the file does not exist, a dialog appears and the view keeps its
        // layout text.
        readDataFromFile(this, mFileName);

        // Button Delete
        findViewById(R.id.buttondelete).setOnClickListener(this::buttondelete_click);
        // Button Export
        findViewById(R.id.buttonexport).setOnClickListener(this::buttonexport_click);
    }


    /**
     * Finishes the activity for any selected menu item, the up arrow included, and reports the
     * event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    private void buttondelete_click(View view){
        String myFile = getString(R.string.s_FileName);
        // The listener below captures this File, so nothing is deleted unless the positive button
        // is pressed.
        File file = new File(getFilesDir(), myFile);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Data");
        builder.setMessage(getString(R.string.s_FrageLoeschen));

        builder.setPositiveButton(getString(R.string.s_ja),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        file.delete();
                        TextView tv = findViewById(R.id.textView2);
                        // Blanking the view after deletion keeps the screen in line with the file
                        // being gone.
                        tv.setText("");
                        Toolkits2.MessageBox(ShowDataActivity.this,  "Data", getString(R.string.s_GeloeschtOk));

                        Log.i("Code2care ", "Yes button Clicked!");
                    }
                });

        builder.setNegativeButton(getString(R.string.s_nein),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(ShowDataActivity.this.getApplicationContext(),
                                getString(R.string.s_LoeschenNein),
                                Toast.LENGTH_LONG).show();

                        Log.i("Code2care ", "No button Clicked!");
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
    private void buttonexport_click(View view){
        // Asks the system picker to create a new plain-text document, proposing the internal
        // file's name as its title; the chosen URI comes back through onActivityResult.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        String mFileName = getString(R.string.s_FileName);
        intent.putExtra(Intent.EXTRA_TITLE, mFileName);
        startActivityForResult(intent, REQUESTCODE_SAVE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        String mFileName = getString(R.string.s_FileName);
        // A cancelled picker or any other request code leaves everything untouched.
        if (requestCode == REQUESTCODE_SAVE && resultCode == RESULT_OK) {
            if (resultData != null) {
                Uri uri = resultData.getData();

                try {
                    OutputStream output = getContentResolver().openOutputStream(uri);
                    PrintWriter printwriter = new PrintWriter(output);
                    File myFileQuelle = new File(getFilesDir(), mFileName);

                    // If the source file is gone, the freshly created document is closed empty and
                    // the user is told there is no data.
                    if (!myFileQuelle.exists()) {
                        Toolkits2.MessageBox(this,mFileName, "No Data!");
                        output.close();
                        return;
                    }

                    StringBuilder text = new StringBuilder();
                    try {
                        FileInputStream fileIn = new FileInputStream(myFileQuelle);
                        InputStreamReader InputRead = new InputStreamReader(fileIn,"ISO_8859_1");
                        BufferedReader br = new BufferedReader(InputRead);

                        String line;
                        // Each line is re-terminated with '\n', so line endings are normalised and
                        // the copy always ends with a newline: "a\r\nb" becomes "a\nb\n".
                        while ((line = br.readLine()) != null) {
                            text.append(line);
                            text.append('\n');
                        }

                        br.close();
                    } catch (IOException e) {
                        // Error occurred when reading the data file.
                        final String msg= e.getMessage();
                        Log.e("Error_Show050", msg);
                        // After a read failure the message is shown but execution continues, so
                        // whatever text was read before the error is still written out.
                        Toolkits2.MessageBox(this, getString(R.string.s_permissionerror1), msg);
                        e.printStackTrace();
                    }
                    // der quelltext
                    String quelltext = text.toString();
                    // PrintWriter encodes the characters with the platform default charset, while
                    // the source was decoded as ISO-8859-1.
                    printwriter.write(quelltext);
                    printwriter.flush();
                    output.close();
                } catch (IOException e) {
                    // Failures opening or writing the document are only logged; the user gets no
                    // message.
                    Log.e(getLocalClassName(), "caught IOException", e);
                }
            }
        }
    }


    /**
     * Loads the named file from the context's files directory into textView2, decoding it as
     * ISO-8859-1 and rebuilding it line by line with '\n'.
     */
    private void readDataFromFile(Context context,String mFileName) {

        File myFile = new File(context.getFilesDir(), mFileName);
        if (!myFile.exists()) {
            Toolkits2.MessageBox(this,mFileName, "No Data!");
            return;
        }
        StringBuilder text = new StringBuilder();

        try {
            FileInputStream fileIn = new FileInputStream(myFile);
            InputStreamReader InputRead = new InputStreamReader(fileIn,"ISO_8859_1");
            BufferedReader br = new BufferedReader(InputRead);

            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            br.close();
        } catch (IOException e) {
            // Error occurred when reading the data file.
            final String msg= e.getMessage();
            Log.e("Error_Show050", msg);
            Toolkits2.MessageBox(this, getString(R.string.s_permissionerror), msg);
            e.printStackTrace();
        }

        // Reached after a read error too, showing any lines read before it.
        TextView tv_data = findViewById(R.id.textView2);
        tv_data.setText(text.toString());
    }

}
