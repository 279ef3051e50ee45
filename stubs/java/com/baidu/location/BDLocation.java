// Stand-in for the location SDK's position fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Fixed at 15 here, whereas the SDK reports each fix's own accuracy radius.
     */
    public float getRadius() {
        return 15f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return city;
    }
}
