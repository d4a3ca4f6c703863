// Stand-in for the Google Play services client library (not served by the registries reached here):
// only the members the runtime calls. There are no Play services on this host, so they are always
// reported missing, and the error cannot be resolved by the user.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil
{
	private static final int SERVICE_MISSING = 1;

	public static int isGooglePlayServicesAvailable(Context context)
	{
		return SERVICE_MISSING;
	}

	public static String getErrorString(int status)
	{
		return status == ConnectionResult.SUCCESS ? "" : "Google Play services are missing";
	}

	public static boolean isUserRecoverableError(int status)
	{
		// False for every status, though Play services counts SERVICE_MISSING as resolvable by the
		// user.
		return false;
	}
}
