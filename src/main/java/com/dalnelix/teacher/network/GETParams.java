/*
 * A NetParams on a plain JSONObject whose string form comes from StringUtils.encodeJson, which
 * ServerApi appends after "?" in URLs.
 */
package com.dalnelix.teacher.network;

import com.dalnelix.teacher.utils.StringUtils;

import org.json.JSONObject;

public class GETParams extends NetParams {
    public GETParams() {
        super(new JSONObject());
    }

    @Override
    public String toString() {
        return StringUtils.encodeJson(toJSON());
    }
}
