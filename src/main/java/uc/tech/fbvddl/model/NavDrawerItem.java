package uc.tech.fbvddl.model;

import uc.tech.fbvddl.Constant;

/**
 * A row of the navigation list: a section header or an item with an icon from the assets.
 */
public class NavDrawerItem {
    private final String type;
    private final String title;
    /**
     * null for section headers, which MainActivity gives no icon.
     */
    private final String icon;

    public NavDrawerItem(Constant.NavDrawerItemType type, String title, String icon) {
        // Keeps the enum's string value, so getTypeInt compares strings, not constants.
        this.type = type.getValue();
        this.title = title;
        this.icon = icon;
    }

    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getIcon() { return icon; }

    /**
     * The list's view type: 1 for a section header, which the list pins, else 0.
     */
    public int getTypeInt() {
        return type.equals(Constant.NavDrawerItemType.SECTION_HEADER.getValue()) ? 1 : 0;
    }
}
