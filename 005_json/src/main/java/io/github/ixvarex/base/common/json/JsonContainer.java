/*
 * Reads JSON values by path expression; both defaults pass the root path "$", as a Map or a chosen
 * type.
 */
package io.github.ixvarex.base.common.json;

import java.util.Map;

public interface JsonContainer {
    <T> T readJson(String path, Class<T> clazz);

    default Map<String,Object> readJson() {
        return readJson("$",Map.class);
    }

    default <T> T readJson(Class<T> clazz){
        return readJson("$",clazz);
    }
}
