/*
 * Declares an empty class with no properties or members.
 */
package com.ixbelio.android.ntvhava.data.network.model

class IntListModel
