package uc.tech.fbvddl;

/**
 * Outer holder only; the app's constants live in its nested enum types.
 */
public class Constant {
}
