/*
 * Declares an empty nested permission class inside final class Manifest.
 */
package uc.tech.fbvddl;

public final class Manifest {
	public static final class permission {
	}
}
