package com.braronix.mobile.loader;

public final class R {

	public static final class string {

		private string() {}
		
		public static final int app_name = 2131886126;
	}

	private R() {}
}
