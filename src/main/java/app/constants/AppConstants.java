/*
 * Holds shared constants: the list of accepted locale codes and the fine and coarse Android
 * location permission names.
 */
package app.constants;

import util.ViewUtils;

import java.util.List;

public abstract class AppConstants {

    public static final List allowedLocales = ViewUtils.listOf( new String[] { "tr" , "en" , "kk_rKZ" , "ru_rKZ" } );
    public static final String[] locationPermissions = new String[] { "android.permission.ACCESS_FINE_LOCATION" , "android.permission.ACCESS_COARSE_LOCATION" };
}
