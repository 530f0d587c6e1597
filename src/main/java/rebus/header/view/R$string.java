package rebus.header.view;

/**
 * Holds the app_name resource id that this package resolves its label through.
 */
public final class R$string {
	public static final int app_name = 2131099683;
}
