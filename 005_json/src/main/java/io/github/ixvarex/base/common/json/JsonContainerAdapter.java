/*
 * Lazily parses the JSON text that subclasses supply through body(), using JsonPath, and answers
 * path reads from the cached parsed document.
 */
package io.github.ixvarex.base.common.json;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

public abstract class JsonContainerAdapter implements JsonContainer {
    public abstract String body();

    /**
     * Stays null until the first read; any later change in what body() returns is not seen.
     */
    private DocumentContext documentContext;

    @Override
    public <T> T readJson(String path, Class<T> clazz) {
        // the body is parsed once, on the first read
        if(documentContext == null) {
            documentContext = JsonPath.parse(body());
        }
        return documentContext.read(path, clazz);
    }
}
