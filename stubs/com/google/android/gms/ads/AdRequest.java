// Stand-in for the ads library's AdRequest, which the registries here do not serve: it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
