/*
 * Static, stateless helpers: a euro amount formatter, three ways to show a simple message dialog,
 * and an integer parser that reports failure with null instead of an exception. Each dialog helper
 * builds its dialog and shows it at once on the given context.
 */
package de.garravex.aebdemonitorapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import java.text.DecimalFormat;

class Toolkits2 {


    public static String getCurrencyValue(float myvalue)
    {
        // Puts a euro sign and a space before the number, groups thousands and forces two decimals
        // with no required integer digit: under an English locale 1234.5f gives "€ 1,234.50" and
        // 0.5f gives "€ .50".
        DecimalFormat decimalFormat = new DecimalFormat("\u20ac #,###.00");
        return decimalFormat.format(myvalue);
    }

    public static void CMMessageBox(Context context, String myTitle, String myMessage, int imode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(myTitle);
        builder.setMessage(myMessage);
        // The OK handler only logs; the alert closes by itself when the button is pressed.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("CMMessageBox", "OK Button Clicked");
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void showDialog(Context context, String myTitle, String myMessage) {
        // Plain Dialog whose whole content is one TextView and which has no buttons; it is closed
        // by back or by touching outside it.
        final Dialog dialog = new Dialog(context);
        dialog.setTitle(myTitle);
        TextView messageView = new TextView(context);
        messageView.setText(myMessage);
        dialog.setContentView(messageView);
        dialog.show();
    }


    /**
     * Shows myHeader as the message body. Because of setCancelable(false), back and outside
     * touches are ignored, and only OK closes the dialog.
     */
    public static void MessageBox(Context context, String myTitle, String myHeader) {
        Log.d("Toolkits", "Messagebox: " + myHeader);
        androidx.appcompat.app.AlertDialog.Builder dlgAlert = new androidx.appcompat.app.AlertDialog.Builder(context);
        dlgAlert.setMessage(myHeader);
        dlgAlert.setTitle(myTitle);
        dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        dlgAlert.setCancelable(false);
        dlgAlert.create();
        dlgAlert.show();
    }

    /**
     * Returns null instead of throwing for null, non-numeric or out-of-range text such as
     * "2147483648", so callers must check for null before unboxing.
     */
    public static Integer TryParseInt(String mytext) {
        try {
            return Integer.parseInt(mytext);
        } catch (NumberFormatException e) {
            return null;
        }
    }


}
