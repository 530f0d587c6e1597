/*
 * Loads an asset file as UTF-8 text and parses a JSON array into an ArrayList of a given element
 * class with Gson; the text from readAssetFile can be passed straight to parseList.
 */
package uc.tech.fbvddl.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads JSON files from the assets and turns them into model objects with Gson.
 */
public class JsonHelper {
    private final Context context;

    public JsonHelper(Context context) {
        this.context = context;
    }

    public String readAssetFile(String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> parseList(String json, Class<T> type) {
        // getParameterized builds the type ArrayList<type> at runtime because T is erased; without
        // it Gson would produce maps instead of T objects. Empty input gives null.
        return (ArrayList<T>) new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }
}
