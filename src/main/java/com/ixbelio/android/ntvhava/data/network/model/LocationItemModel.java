/*
 * Plain serializable model of one location: an integer id and a name, both read-only.
 */
package com.ixbelio.android.ntvhava.data.network.model;

import java.io.Serializable;

/**
 * One location of the locations list.
 */
public class LocationItemModel implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
