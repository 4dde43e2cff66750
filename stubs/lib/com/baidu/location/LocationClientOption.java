// Stand-in for the location SDK's LocationClientOption: the mode and coordinate type a
// LocationClient is asked to use. The stand-in device reports the position its settings give,
// whatever the mode or coordinate type.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Battery_Saving
    }

    private LocationMode locationMode;
    private String coorType;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
