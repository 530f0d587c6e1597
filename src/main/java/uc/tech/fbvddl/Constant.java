/*
 * Groups the app's fixed values as enums, each wrapping one int or string that callers read
 * through getValue(). DownloadStatus and DownloadStatusName pair up by constant name, so a stored
 * status number can be mapped to its display text, as CustomApp does when it builds statusNames.
 */
package uc.tech.fbvddl;

/**
 * Holder of the app's constants, kept in nested enum types.
 */
public class Constant {
    /**
     * Numeric download states, where 0, 1 and 2 become the keys of CustomApp.statusNames, so
     * changing a number changes which label a stored status shows.
     */
    public enum DownloadStatus {
        COMPLETED(0), INTERRUPTED(1), DOWNLOADING(2);

        private int value;

        private DownloadStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Display labels that match DownloadStatus by constant name.
     */
    public enum DownloadStatusName {
        COMPLETED("Completed"), INTERRUPTED("Interrupted"), DOWNLOADING(
                "Downloading");

        private String value;

        private DownloadStatusName(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public enum FeaturedChannel {
        DAILYMOTION("dailymotion.com"), VIMEO("vimeo.com");
        private String value;

        private FeaturedChannel(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * ListNavDrawerAdapter compares a drawer item's type string with SECTION_HEADER's value to
     * decide whether the row is styled as a header.
     */
    public enum NavDrawerItemType {
        ITEM("item"), SECTION_HEADER("sectionHeader");

        private String value;

        private NavDrawerItemType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public enum SiteType {
        ENTERTAINMENT("Entertainment"), DOCUMENTARY("Documentary"), EDUCATION(
                "Education"), GAME("Game"), MOVIE("Movie"), MUSIC_VIDEO(
                "Music Video"), SPORT("Sport");
        private String value;

        private SiteType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }
}
