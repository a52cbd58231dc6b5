package com.fendelor.bus.bangalorecitybus.Utils;

/**
 * Great-circle distances on a spherical earth.
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * Haversine distance between two points given in degrees: kilometres for unit 'K', statute
     * miles otherwise.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double km = EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return unit == 'K' ? km : km / 1.609344;
    }

    /**
     * Distance in metres between two points in degrees with their elevations in metres: the
     * great-circle distance combined with the height difference.
     */
    public static double distanceWithElevation(double lat1, double lat2, double lon1, double lon2, double el1, double el2) {
        double metres = distance(lat1, lon1, lat2, lon2, 'K') * 1000;
        double height = el1 - el2;
        return Math.sqrt(metres * metres + height * height);
    }
}
