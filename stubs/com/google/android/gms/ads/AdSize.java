// Stand-in for the Google Mobile Ads SDK's AdSize: the one size Granada_De_Peido asks for.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize LARGE_BANNER = new AdSize();
}
