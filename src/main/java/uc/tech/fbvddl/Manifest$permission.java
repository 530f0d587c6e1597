package uc.tech.fbvddl;

public final class Manifest$permission {
}
