package rebus.header.view;

public final class R {
	/**
	 * Holds the app_name resource id that this package resolves its label through.
	 */
	public static final class string {
		public static final int app_name = 2131099683;
	}
}
