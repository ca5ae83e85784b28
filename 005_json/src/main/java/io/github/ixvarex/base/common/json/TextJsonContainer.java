/*
 * Supplies a fixed JSON string, set at construction, as the body that the adapter parses.
 */
package io.github.ixvarex.base.common.json;

public class TextJsonContainer extends JsonContainerAdapter {
    private final String body;

    @Override
    public String body() {
        return body;
    }

    public TextJsonContainer(final String body) {
        this.body = body;
    }
}
