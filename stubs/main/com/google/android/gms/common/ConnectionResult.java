// Stand-in for the Google Play services client library (not served by the registries reached here):
// only the member the runtime calls.
package com.google.android.gms.common;

public class ConnectionResult
{
	public static final int SUCCESS = 0;
}
