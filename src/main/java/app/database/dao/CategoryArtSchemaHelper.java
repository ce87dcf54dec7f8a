/*
 * Declares a SchemaSpec whose requiredConverters method returns an empty list.
 */
package app.database.dao;

import java.util.Collections;
import java.util.List;

public final class CategoryArtSchemaHelper implements SchemaSpec {
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
