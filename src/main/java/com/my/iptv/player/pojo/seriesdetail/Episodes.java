/*
 * Extends JSONArray but also holds a separate jsonArray field; setJsonArray adds no elements to
 * this array.
 */
package com.my.iptv.player.pojo.seriesdetail;

import org.json.JSONArray;

public class Episodes extends JSONArray {

    public JSONArray jsonArray;

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }
}
