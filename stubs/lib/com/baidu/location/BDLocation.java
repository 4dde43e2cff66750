// Stand-in for the location SDK's BDLocation: one reading of the location device, either a fix
// (position and address) or a reading without a position (type TypeServerError; a device without a
// network or the asked-for means would report TypeNetWorkException or TypeCriteriaException).
package com.baidu.location;

public class BDLocation {
    /** The type of a reading that holds no position. */
    public static final int TypeServerError = 2;
    /** The types of a reading that failed for want of a network, or of the means the option asks for. */
    public static final int TypeNetWorkException = 3;
    public static final int TypeCriteriaException = 4;
    /** The type of a reading that holds a position. */
    static final int TypeFix = 1;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;
    private final String street;

    BDLocation(int locType, double latitude, double longitude, String city, String district, String street) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
