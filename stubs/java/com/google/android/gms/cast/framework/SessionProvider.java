// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// a provider of extra session types.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
