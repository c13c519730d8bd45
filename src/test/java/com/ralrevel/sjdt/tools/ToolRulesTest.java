/*
 * Checks the calculations behind the tool screens by calling their handlers directly instead of
 * tapping the map: path length and its m/km switch, polygon area in m², km² and mu, altitude and
 * DOP read from NMEA sentences with malformed ones logged, the heading CompassSensor derives from
 * raw readings, and the direction text CompassActivity picks. It relies on ToolJobsTest.prepare
 * for sensors, GPS, permission and AMap consent, and on ToolJobsTest.face and idle for input. Both
 * measuring tests undo past the last point to show an empty path or shape stays at zero.
 */
package com.ralrevel.sjdt.tools;

import static org.junit.Assert.*;
import static com.ralrevel.sjdt.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.*;
import com.ralrevel.sjdt.databinding.*;
import com.ralrevel.sjdt.util.CompassSensor;
import com.ralrevel.wangl.util.SharePreferenceUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The rules the tools rest on: distance and area sums and units, NMEA parsing, heading maths, undo. */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {
    @Before
    public void setUp() {
        ToolJobsTest.prepare();
        // The three first-visit flags are false so no hint dialog sits over the screens.
        SharePreferenceUtils.put("IS_FIRST_ROUTE_SURVEY", false);
        SharePreferenceUtils.put("IS_FIRST_PLANIMETERING", false);
        SharePreferenceUtils.put("IS_FIRST_SATELLITE_STATUS", false);
    }

    /** Points on the equator, where 0.004491° of longitude is 499.9 m. */
    @Test
    public void distanceIsTheSumOfSegmentsAndSwitchesToKmPast1000m() {
        LineActivity a = Robolectric.buildActivity(LineActivity.class).setup().get();
        TextView d = a.viewBinding.tvDistance;
        a.onMapClick(new LatLng(0, 0));
        a.onMapClick(new LatLng(0, 0.004491));
        assertEquals("499.9m", text(d));
        // Back to the start: 999.9 m walked, though the ends meet; still below 1 km.
        a.onMapClick(new LatLng(0, 0));
        assertEquals("999.9m", text(d));
        // 0.0001° more adds about 11 m, about 1011 m in all, which shows as 1.0km.
        a.onMapClick(new LatLng(0, 0.0001));
        assertEquals("1.0km", text(d));
        a.viewBinding.btnUndo.performClick();
        assertEquals("999.9m", text(d));
        // Undo down to one point, to none, then on the empty path: nothing left, nothing breaks.
        for (int i = 0; i < 4; i++) a.viewBinding.btnUndo.performClick();
        assertEquals("0.0m", text(d));
        a.onMapClick(new LatLng(0, 0));
        a.onMapClick(new LatLng(0, 0.004491));
        assertEquals("499.9m", text(d));
    }

    @Test
    public void areaInSquareMetresOrKm2AndMu() {
        PlanimeteringActivity a = Robolectric.buildActivity(PlanimeteringActivity.class).setup().get();
        ActivityPlanimeteringBinding b = a.viewBinding;
        // Undo before any vertex has to leave the screen unchanged.
        b.btnUndo.performClick();
        a.onMapClick(new LatLng(0, 0));
        a.onMapClick(new LatLng(0, 0.001));
        // Two vertices enclose nothing, so the area stays zero.
        assertEquals("0.0m²", text(b.tvArea));
        a.onMapClick(new LatLng(0.001, 0.001));
        String area = text(b.tvArea), mu = text(b.tvMu);
        // Legs of 0.001° at the equator are about 111 m each, a right triangle of roughly 6,200
        // m².
        assertTrue(area, area.matches("61\\d\\d\\.\\d+m²"));
        // One mu is 666.67 m².
        assertEquals(Double.parseDouble(area.replace("m²", "")) * 0.0015,
                Double.parseDouble(mu.replace("亩", "")), 0.006);
        // Undo to no vertex and once more on the empty area.
        for (int i = 0; i < 4; i++) b.btnUndo.performClick();
        assertEquals("0.0m²", text(b.tvArea));
        assertEquals("0.0亩", text(b.tvMu));
        // A square of 0.01° on a side, about 1.23 km², is shown in km².
        a.onMapClick(new LatLng(0, 0));
        a.onMapClick(new LatLng(0, 0.01));
        a.onMapClick(new LatLng(0.01, 0.01));
        a.onMapClick(new LatLng(0.01, 0));
        assertEquals("1.23km²", text(b.tvArea));
        // About 1,230,000 m² × 0.0015 ≈ 1,845 mu, hence a value starting 184.
        assertTrue(text(b.tvMu).matches("184\\d\\.\\d+亩"));
    }

    @Test
    public void nmeaAltitudeAndDopWithBadSentencesLoggedNotShown() {
        SatelliteStatusActivity a = Robolectric.buildActivity(SatelliteStatusActivity.class).setup().get();
        ShadowLocationManager lm = shadowOf(a.getSystemService(LocationManager.class));
        TextView altitude = a.findViewById(R.id.tv_altitude_msl), pdop = a.findViewById(R.id.tv_pdop),
                hvdop = a.findViewById(R.id.tv_hv_dop);
        // A GNS sentence is read too: its altitude 25.63 is shown just as a GGA altitude would be.
        lm.sendNmeaMessage("$GNGNS,014035.00,4332.69262,S,17235.48549,E,RR,13,0.9,25.63,11.24,,*70", 1);
        // This GSA carries one more field after VDOP; PDOP 1.8, HDOP 1.04 → 1.0 and VDOP 1.46 →
        // 1.5 are still found.
        lm.sendNmeaMessage("$GPGSA,A,3,04,05,,09,12,,,24,,,,,1.8,1.04,1.46,1*3C", 2);
        ToolJobsTest.idle();
        assertEquals("25.63m", text(altitude));
        assertEquals("1.8", text(pdop));
        assertEquals("1.0/1.5", text(hvdop));
        int logged = ShadowLog.getLogsForTag("NmeaUtils").size();
        // Six bad sentences: empty altitude, GGA cut short, non-numeric altitude, GSA cut short,
        // missing VDOP and non-numeric HDOP.
        for (String bad : new String[]{
                "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,,M,46.9,M,,*47",
                "$GNGGA,123519,4807.038,N",
                "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,5x.4,M,46.9,M,,*47",
                "$GNGSA,A,3,04",
                "$GNGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,*3C",
                "$GNGSA,A,3,04,05,,09,12,,,24,,,,,2.5,x,2.1*3C"}) {
            lm.sendNmeaMessage(bad, 3);
        }
        // A zero altitude counts as none, and other sentences are not read: neither is logged.
        lm.sendNmeaMessage("$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,0.0,M,46.9,M,,*47", 4);
        lm.sendNmeaMessage("$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A", 5);
        ToolJobsTest.idle();
        // Exactly one log entry per bad sentence, none for the last two, and no text changed.
        assertEquals(logged + 6, ShadowLog.getLogsForTag("NmeaUtils").size());
        assertEquals("25.63m", text(altitude));
        assertEquals("1.8", text(pdop));
        assertEquals("1.0/1.5", text(hvdop));
    }

    @Test
    public void headingFromSensorsAndItsDirectionText() {
        for (int heading : new int[]{0, 90, 180, 270}) {
            // Starting at NaN makes the range check fail if the listener never fires, since NaN
            // compares false.
            float[] seen = {Float.NaN};
            // A fresh sensor for each heading, stopped afterwards, so no listener from an earlier
            // heading stays registered.
            CompassSensor sensor = new CompassSensor(RuntimeEnvironment.getApplication());
            sensor.setListener(h -> seen[0] = h);
            sensor.start();
            ToolJobsTest.face(heading, 10);
            sensor.stop();
            // Always in [0, 360): west is 270, not -90.
            assertTrue(heading + " " + seen[0], seen[0] >= 0 && seen[0] < 360);
            // IEEEremainder folds the wrap at 360: a reading of 359.995 for heading 0 gives
            // -0.005.
            assertEquals(0, Math.IEEEremainder(seen[0] - heading, 360), 0.01);
        }

        CompassActivity a = Robolectric.buildActivity(CompassActivity.class).setup().get();
        ActivityCompassBinding b = a.viewBinding;
        float[] degrees = {22.5f, 337.5f, 22.6f, 337.4f, 67.5f, 112.5f, 157.6f, 202.5f, 247.6f, 292.5f};
        // 22.5 and 337.5 both give north while 22.6 and 337.4 give the neighbours, so north takes
        // both of its edges; 67.5, 112.5, 202.5 and 292.5 stay in the sector below the edge.
        String[] texts = {"正北", "正北", "东北", "西北", "东北", "正东", "正南", "正南", "正西", "正西"};
        for (int i = 0; i < degrees.length; i++) {
            a.onDegreeChanged(degrees[i]);
            assertEquals(degrees[i] + "", texts[i], text(b.valueText));
        }
        // A reading less than half a degree from the last one is dropped.
        a.onDegreeChanged(100.2f);
        // 100.6 is 0.4 from 100.2 and is ignored, otherwise the title would round to 101°; 100.8
        // is 0.6 away and is taken.
        a.onDegreeChanged(100.6f);
        assertEquals("100°", text(b.titleText));
        a.onDegreeChanged(100.8f);
        assertEquals("101°", text(b.titleText));
    }
}
