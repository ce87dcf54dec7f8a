package app.database.dao;

/**
 * Key under which the database lists the type converters its schema needs; CategoryArtSchemaHelper
 * gives that list.
 */
public interface SchemaSpec {
}
