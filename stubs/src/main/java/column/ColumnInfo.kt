// Stands in for column.ColumnInfo of the outside database library (no registry serves it): one
// table column as app.database.schema.SqlSchemaBuilder writes it (name, value type, unique).
package column

class ColumnInfo(
    var name: String? = null,
    var type: Class<*>? = null,
    var unique: Boolean = false
)
