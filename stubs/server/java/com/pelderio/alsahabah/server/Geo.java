// Stands in for the app's server's fetch-direction endpoint (a Google Directions proxy): the route is the
// straight line between the two points, its length by haversine, its time at an assumed driving speed.
package com.pelderio.alsahabah.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

final class Geo {

    /** Assumed average speed in town, km/h. */
    static final double SPEED_KMH = 40;
    private static final double EARTH_KM = 6371.0088;

    private Geo() {
    }

    /**
     * Surrounding spaces are trimmed, so " 51.5 " parses; any other unparseable text is a 422.
     */
    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new LocalServer.Fail(422, "Not a coordinate: " + text);
        }
    }

    /** "lat,lng" -> {lat, lng}. */
    static double[] point(String latLng) {
        // "51.5,-0.12" gives two parts. No comma, an extra one or a trailing one (split drops the
        // empty last part) gives 422.
        String[] parts = latLng.split(",");
        if (parts.length != 2) {
            throw new LocalServer.Fail(422, "Expected \"lat,lng\": " + latLng);
        }
        double[] p = {number(parts[0]), number(parts[1])};
        // The bounds are inclusive, so ±90 and ±180 pass.
        if (Math.abs(p[0]) > 90 || Math.abs(p[1]) > 180) {
            throw new LocalServer.Fail(422, "Coordinates out of range: " + latLng);
        }
        return p;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // Haversine: one degree of latitude along a meridian gives 6371.0088 * π / 180, about
        // 111.2 km.
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_KM * Math.asin(Math.sqrt(a));
    }

    /** Google's encoded polyline format. */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            // Degrees are scaled by 100000 and rounded. Each point is written as its change from
            // the one before, and the first as its change from 0,0.
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        // The value is doubled and inverted when negative, so -1 becomes 1 and 1 becomes 2. It is
        // then written five bits at a time: 0x20 marks that more follow, and 63 shifts each chunk
        // to a printable character, so 0 prints '?'.
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** A Google-Directions-shaped answer: routes[0].legs[0] distance and duration, overview_polyline. */
    static JsonObject directions(String origin, String destination, String units) {
        double[] from = point(origin);
        double[] to = point(destination);
        double km = km(from[0], from[1], to[0], to[1]);
        long meters = Math.round(km * 1000);
        String distance;
        // Feet are shown under a tenth of a mile and meters under 1 km, otherwise one decimal; the
        // value is meters either way.
        if ("imperial".equalsIgnoreCase(units)) {
            double miles = km / 1.609344;
            distance = miles < 0.1 ? Math.round(meters * 3.28084) + " ft" : String.format(Locale.US, "%.1f mi", miles);
        } else {
            distance = km < 1 ? meters + " m" : String.format(Locale.US, "%.1f km", km);
        }
        // At SPEED_KMH, 10 km takes 900 s ("15 mins") and 100 km takes 150 minutes ("2 hours 30
        // mins").
        long seconds = Math.round(km / SPEED_KMH * 3600);
        // The minimum is one minute, so identical points read "1 min" while the value stays 0
        // seconds.
        long mins = Math.max(1, Math.round(seconds / 60.0));
        String duration = mins < 60 ? mins + (mins == 1 ? " min" : " mins")
                : mins / 60 + (mins / 60 == 1 ? " hour " : " hours ") + mins % 60 + (mins % 60 == 1 ? " min" : " mins");

        JsonObject leg = new JsonObject();
        leg.add("distance", textValue(distance, meters));
        leg.add("duration", textValue(duration, seconds));
        leg.addProperty("start_address", origin);
        leg.addProperty("end_address", destination);
        leg.add("start_location", latLng(from));
        leg.add("end_location", latLng(to));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(from, to));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        route.addProperty("summary", "Straight line");
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject body = new JsonObject();
        body.add("routes", routes);
        // Status is OK whenever both points parse; bad ones have already raised a 422.
        body.addProperty("status", "OK");
        return body;
    }
}
