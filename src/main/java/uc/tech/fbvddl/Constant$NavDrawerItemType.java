package uc.tech.fbvddl;

/**
 * Type strings compared against NavDrawerItem.getType() to tell headers from items.
 */
public enum Constant$NavDrawerItemType {
    ITEM("item"), SECTION_HEADER("sectionHeader");

    private String value;

    private Constant$NavDrawerItemType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
