package uc.tech.fbvddl;

/**
 * Category labels for sites; the value is the readable text, including spaces.
 */
public enum Constant$SiteType {
    ENTERTAINMENT("Entertainment"), DOCUMENTARY("Documentary"), EDUCATION(
            "Education"), GAME("Game"), MOVIE("Movie"), MUSIC_VIDEO(
            "Music Video"), SPORT("Sport");
    private String value;

    private Constant$SiteType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
