/*
 * Describes a SQLite data source: database, table, column and schema names, its path and data file
 * name, and opening it with a Context.
 */
package app.channel3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface DatabaseSource {
  String getDatabaseName();     // 数据库名称

  String getTableName();        // 表名

  String getColumnName();       // 列名

  String getSchemaName();       // 模式名

  String getDbPath();

  String getFileName();         // 数据文件名

  SQLiteDatabase openDatabase(Context context); // 返回数据库对象
}
