/*
 * Time-tracking screen that turns button presses into semicolon-separated records and appends each
 * one as a line to the file named by the s_FileName resource, through ClassSaveData.SaveData2File.
 * Start and Stop write a code, a timestamp and the user. Save writes a production record with all
 * input fields, after checking that an article number was entered. Every record begins with a
 * numeric code (010, 012 or 020) followed by its name, and the timestamp pattern comes from the
 * s_timeformat resource.
 */
package de.garravex.aebdemonitorapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    private EditText etUser, et_Maschine, et_Auftrag, et_Kunde, et_Artikel, et_Menge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        etUser = findViewById(R.id.editTextUser);
        et_Maschine = findViewById(R.id.editTextMaschine);
        et_Auftrag = findViewById(R.id.editTextAuftrag);
        et_Kunde = findViewById(R.id.editTextKunde);
        et_Artikel = findViewById(R.id.editTextArtNr);
        et_Menge = findViewById(R.id.editTextMenge);

        // Method references route each button to its handler, and all three handlers write through
        // saveStringData.
        findViewById(R.id.buttonStart).setOnClickListener(this::buttonStart_click);

        findViewById(R.id.buttonStop).setOnClickListener(this::buttonStop_click);

        findViewById(R.id.buttonSave).setOnClickListener(this::buttonSave_click);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {

        MenuInflater minflate = getMenuInflater();
        minflate.inflate(R.menu.menumain, menu1);
        return super.onCreateOptionsMenu(menu1);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Settings does nothing and returns false. Show data opens ShowDataActivity and also
        // returns false. Any other item finishes this activity and returns true.
        if(item.getItemId() == R.id.menumain_settings ){

            return false ;

        }
        else if(item.getItemId() == R.id.menumain_showdata )
        {
            Intent intent = new Intent(this, ShowDataActivity.class);
            startActivity(intent);
        return false;
            }else{
        finish();
        return true;
        }
    }


    private void buttonStart_click(View view) {
        String xsavData = "010 Start;";
        // SimpleDateFormat built without a Locale formats with the device's default locale.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(getString(R.string.s_timeformat));
        String datum_Zeit = dateFormat1.format(new Date());
        xsavData+= datum_Zeit+";";
        xsavData+= etUser.getText().toString();
        saveStringData(xsavData);
    }

    private void buttonStop_click(View view) {
        String xsavData = "012 Stop;";
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(getString(R.string.s_timeformat));
        String datum_Zeit = dateFormat1.format(new Date());
        xsavData+= datum_Zeit+";";
        xsavData+= etUser.getText().toString();
        saveStringData(xsavData);
        // After Stop, the user field is the only input left filled.
        et_Maschine.setText("");
        et_Auftrag.setText("");
        et_Kunde.setText("");
        et_Artikel.setText("");
        et_Menge.setText("");
    }

    private void buttonSave_click(View view) {
        // The article number is the one required field; without it, nothing is written.
        if(et_Artikel.getText().toString().isEmpty()){
            Toolkits2.MessageBox(this, "Error Save Data 01",  getString(R.string.ArtNrfehlt));
            return;
        }
        // An empty Menge is written as 0.
        if(et_Menge.getText().toString().isEmpty()){
            et_Menge.setText("0" );
        }

        // Example: user A, machine M1, order 7, customer K, article X9 and quantity 5 give "020
        // Prod;<time>;A;M1;7;K;X9;5", eight fields in all.
        String xsavData = "020 Prod;";
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(getString(R.string.s_timeformat));
        String datum_Zeit = dateFormat1.format(new Date());
        xsavData+= datum_Zeit+";";
        xsavData+= etUser.getText().toString()+";";
        xsavData+= et_Maschine.getText().toString()+";";
        xsavData+= et_Auftrag.getText().toString()+";";
        xsavData+= et_Kunde.getText().toString()+";";
        xsavData+= et_Artikel.getText().toString()+";";
        xsavData+= et_Menge.getText().toString();
        saveStringData(xsavData);
        // Machine, order and customer stay filled for the next Save; only article and quantity are
        // reset, and focus returns to the article field.
        et_Artikel.setText("");
        et_Menge.setText("");
        et_Artikel.requestFocus();
    }

    private void saveStringData(String xsavData) {
        String xFileName = getString(R.string.s_FileName);
        // On success a long Toast is shown; a false return shows the s_permissionerror1 text
        // through Toolkits2.MessageBox.
        if(ClassSaveData.SaveData2File(this, xFileName, xsavData, true)){
            //OK
            String xmyAnzeige = " Gespeichert OK!";
            Toast.makeText(getApplicationContext(), xmyAnzeige, Toast.LENGTH_LONG).show();
        } else {
            //Fehler
            Toolkits2.MessageBox(this, "Error Save Data 02",  getString(R.string.s_permissionerror1));
        }
    }
}
