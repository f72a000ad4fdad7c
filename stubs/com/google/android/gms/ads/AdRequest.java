// Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request, built as Granada_De_Peido builds it.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
