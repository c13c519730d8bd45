// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeResult (forward geocoding is not
// used by the app; only the listener's parameter type).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
