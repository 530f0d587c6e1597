package uc.tech.fbvddl.model;

/**
 * One entry of assets/more_apps_source/more_apps.json: the store id, the name and the icon file.
 */
public class AppItem {
    /**
     * Gson fills these from the JSON keys by name, so renaming a field breaks the mapping.
     */
    private String id;
    private String name;
    private String bitmapAsset;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getBitmapAsset() { return bitmapAsset; }
}
