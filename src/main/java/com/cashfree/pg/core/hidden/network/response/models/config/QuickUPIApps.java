/*
 * Collects the entries of a JSON object's upiApps array as strings, into a list that getAppNames
 * hands out directly.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

import com.cashfree.pg.core.hidden.network.response.ISerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuickUPIApps implements ISerializable {

    private final List<String> appNames = new ArrayList<>();

    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        JSONArray apps = jsonObject.optJSONArray("upiApps");
        // Clearing first makes a repeated call replace the list instead of appending to it. A
        // missing upiApps array leaves the list empty.
        appNames.clear();
        for (int i = 0; apps != null && i < apps.length(); i++) {
            appNames.add(apps.optString(i));
        }
    }

    /**
     * Returns the live list, so a later fromJSONObject call changes a list callers already hold.
     */
    public List<String> getAppNames() {
        return appNames;
    }
}
