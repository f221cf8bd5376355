// Stand-in for Play services' GooglePlayServicesRepairableException (never thrown here: the stand-ins need no Play services app).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
