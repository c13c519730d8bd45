/*
 * Reads the NMEA sentences delivered to SatelliteStatusActivity and updates its altitude and
 * dilution-of-precision labels. GGA and GNS sentences give the altitude in field 9. GSA sentences
 * give PDOP, HDOP and VDOP in fields 15 to 17. A missing or unparsable field is logged under the
 * NmeaUtils tag and leaves the existing label text unchanged.
 */
package com.ralrevel.sjdt.activity;

import android.location.OnNmeaMessageListener;
import android.text.TextUtils;
import android.util.Log;

import com.ralrevel.sjdt.bean.DilutionOfPrecision;

public final class SatelliteNmeaListener implements OnNmeaMessageListener {
    public final SatelliteStatusActivity activity;

    public SatelliteNmeaListener(SatelliteStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNmeaMessage(String message, long timestamp) {
        // Fields are counted from the sentence id at index 0, so
        // "$GPGGA,101500,3000.000,N,12000.000,E,1,10,0.8,25.3,M" has 25.3 at index 9.
        if (message.startsWith("$GPGGA") || message.startsWith("$GNGNS") || message.startsWith("$GNGGA")) {
            String[] splits = message.split(",");
            Double parsedAltitude;
            if (message.startsWith("$GPGGA") || message.startsWith("$GNGNS") || message.startsWith("$GNGGA")) {
                try {
                    // split drops trailing empty fields, so a sentence cut short or ending in
                    // blanks throws here, and that is caught below with a null altitude.
                    String text = splits[9];
                    if (!TextUtils.isEmpty(text)) {
                        try {
                            parsedAltitude = Double.parseDouble(text);
                        } catch (NumberFormatException e) {
                            Log.e("NmeaUtils", "Bad geoid altitude value of '" + text + "' in NMEA sentence " + message + " :" + e);
                            parsedAltitude = null;
                        }
                    } else {
                        Log.e("NmeaUtils", "Couldn't parse geoid altitude from NMEA: " + message);
                        parsedAltitude = null;
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e("NmeaUtils", "Bad NMEA sentence for geoid altitude - " + message + " :" + e);
                    parsedAltitude = null;
                }
            } else {
                Log.e("NmeaUtils", "Input must be $GPGGA, $GNGNS, or $GNGGA NMEA: " + message);
                parsedAltitude = null;
            }
            // A missing altitude becomes 0.0, and 0.0 is never displayed, so an altitude of
            // exactly 0 m also keeps the old text; 25.3 is shown as "25.3m".
            double altitude = parsedAltitude != null ? parsedAltitude : 0.0d;
            if (altitude != 0.0d) {
                this.activity.viewBinding.tvAltitudeMsl.setText(altitude + "m");
            }
        }
        // In a GSA sentence, fields 3 to 14 hold twelve satellite slots after the mode fields, so
        // the three DOP values start at index 15.
        if (message.startsWith("$GNGSA") || message.startsWith("$GPGSA")) {
            String[] splits = message.split(",");
            DilutionOfPrecision dop = null;
            String valueDop;
            String valueHvdop;
            String valueVvdop;
            if (message.startsWith("$GNGSA") || message.startsWith("$GPGSA")) {
                try {
                    valueDop = splits[15];
                    valueHvdop = splits[16];
                    valueVvdop = splits[17];
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e("NmeaUtils", "Bad NMEA message for parsing DOP - " + message + " :" + e);
                    // A short GSA sentence stops the method here; it cannot also be an altitude
                    // sentence, so no work is skipped.
                    return;
                }
                // The checksum follows '*', so "1.56*3A" becomes "1.56"; when a system-id field
                // comes after VDOP there is no '*' and the value is used as it is.
                if (valueVvdop.contains("*")) {
                    valueVvdop = valueVvdop.split("\\*")[0];
                }
                if (TextUtils.isEmpty(valueDop) || TextUtils.isEmpty(valueHvdop) || TextUtils.isEmpty(valueVvdop)) {
                    Log.e("NmeaUtils", "Empty DOP values in NMEA: " + message);
                } else {
                    try {
                        dop = new DilutionOfPrecision(Double.parseDouble(valueDop), Double.parseDouble(valueHvdop), Double.parseDouble(valueVvdop));
                    } catch (NumberFormatException e) {
                        Log.e("NmeaUtils", "Invalid DOP values in NMEA: " + message);
                    }
                }
            } else {
                Log.e("NmeaUtils", "Input must be a $GNGSA NMEA: " + message);
            }
            // This is still null after an empty field, a parse failure or a wrong prefix, so the
            // previous DOP text stays on screen.
            // HDOP/VDOP is shown with one decimal each, e.g. 0.94 and 1.56 become "0.9/1.6".
            if (dop != null) {
                this.activity.viewBinding.tvPdop.setText("" + dop.getPositionDop());
                this.activity.viewBinding.tvHvDop.setText(String.format("%1$.1f/%2$.1f", dop.getHorizontalDop(), dop.getVerticalDop()));
            }
        }
    }
}
