package com.ixbelio.android.ntvhava.data.network.model;

import java.io.Serializable;

/**
 * The snow depth measured at one station, in cm.
 */
public class SnowDepthItemModel implements Serializable {
    private String stationName;
    private int snowHeight;

    public String getStationName() {
        return stationName;
    }

    public int getSnowHeight() {
        return snowHeight;
    }
}
