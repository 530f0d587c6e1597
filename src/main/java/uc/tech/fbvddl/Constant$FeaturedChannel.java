package uc.tech.fbvddl;

/**
 * Host names of the featured video sites, kept as bare domains without scheme.
 */
public enum Constant$FeaturedChannel {
    DAILYMOTION("dailymotion.com"), VIMEO("vimeo.com");
    private String value;

    private Constant$FeaturedChannel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
