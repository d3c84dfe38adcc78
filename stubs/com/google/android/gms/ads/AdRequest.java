/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves. The stand-in
 * ads load the same for every request, so naming a test device changes nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		/**
		 * Ignores the device id and returns the builder unchanged, unlike the SDK, which records
		 * it so that device receives test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
