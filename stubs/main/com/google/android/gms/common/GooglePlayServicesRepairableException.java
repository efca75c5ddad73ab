// Stand-in for Google Play services: thrown where Google Play services need an update (never, in
// the stand-ins: they are missing instead).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
