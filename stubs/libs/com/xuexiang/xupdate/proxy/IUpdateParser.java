/* Stand-in for XUpdate (not served by any registry): the called members only. */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Turns the update check's answer into an UpdateEntity. */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
