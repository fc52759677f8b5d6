package com.ixbelio.android.ntvhava.data.network.model;

import java.io.Serializable;

/**
 * One local warning of a location.
 */
public class WarningItemModel implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
