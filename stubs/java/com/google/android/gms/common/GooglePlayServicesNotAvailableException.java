// Stand-in for Play services' GooglePlayServicesNotAvailableException (never thrown here: the stand-ins need no Play services app).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
