/*
 * Lets a model fill its own fields from a JSON object.
 */
package com.cashfree.pg.core.hidden.network.response;

import org.json.JSONObject;

public interface ISerializable {

    void fromJSONObject(JSONObject jsonObject);
}
