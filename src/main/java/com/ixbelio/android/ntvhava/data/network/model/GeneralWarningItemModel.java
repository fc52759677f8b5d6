package com.ixbelio.android.ntvhava.data.network.model;

/**
 * One general warning for the whole country: the same content as a local warning.
 */
public class GeneralWarningItemModel extends WarningItemModel {
}
