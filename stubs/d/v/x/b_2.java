// Stand-in for Room's table layout (androidx.room.util.TableInfo, renamed d.v.x.b_2, with its
// column a, foreign key b_3 and index d_2): a table's columns, foreign keys and indices as the
// entity expects them or as SQLite reports them (PRAGMA table_info, foreign_key_list, index_list).
package d.v.x;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class b_2 {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b_3> foreignKeys;
    public final Set<d_2> indices;

    public b_2(String name, Map<String, a> columns, Set<b_3> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the layout of a table of the open database. */
    public static b_2 a(d.x.a.b_2 db, String tableName) {
        Map<String, a> columns = new HashMap<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + tableName + "`)")) {
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(columnName, new a(columnName,
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")),
                        2));
            }
        }

        // One row per column pair; rows of one key share its id and are ordered by seq.
        Map<Integer, b_3> keys = new TreeMap<>();
        try (Cursor cursor = db.query("PRAGMA foreign_key_list(`" + tableName + "`)")) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                b_3 key = keys.get(id);
                if (key == null) {
                    key = new b_3(cursor.getString(cursor.getColumnIndexOrThrow("table")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_delete")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_update")),
                            new ArrayList<>(), new ArrayList<>());
                    keys.put(id, key);
                }
                key.columnNames.add(cursor.getString(cursor.getColumnIndexOrThrow("from")));
                key.referenceColumnNames.add(cursor.getString(cursor.getColumnIndexOrThrow("to")));
            }
        }

        // Indices made by CREATE INDEX; SQLite's own ones for UNIQUE and PRIMARY KEY are left out.
        Set<d_2> indices = new HashSet<>();
        List<String[]> indexNames = new ArrayList<>();
        try (Cursor cursor = db.query("PRAGMA index_list(`" + tableName + "`)")) {
            while (cursor.moveToNext()) {
                String indexName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if (!indexName.startsWith("sqlite_autoindex_")) {
                    indexNames.add(new String[]{indexName, cursor.getString(cursor.getColumnIndexOrThrow("unique"))});
                }
            }
        }
        for (String[] index : indexNames) {
            TreeMap<Integer, String> indexColumns = new TreeMap<>();
            try (Cursor cursor = db.query("PRAGMA index_info(`" + index[0] + "`)")) {
                while (cursor.moveToNext()) {
                    indexColumns.put(cursor.getInt(cursor.getColumnIndexOrThrow("seqno")),
                            cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            }
            indices.add(new d_2(index[0], "1".equals(index[1]), new ArrayList<>(indexColumns.values())));
        }
        return new b_2(tableName, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 that = (b_2) other;
        // A null indices set differs from any other here, while Room's TableInfo skips the index
        // check when either side is null.
        return Objects.equals(name, that.name) && Objects.equals(columns, that.columns)
                && Objects.equals(foreignKeys, that.foreignKeys) && Objects.equals(indices, that.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "Table{name='" + name + "', columns=" + new TreeMap<>(columns).values()
                + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** A column. createdFrom: 1 when it comes from the entity, 2 when read from the database. */
    public static class a {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** SQLite's type affinity of the declared type. */
        public String affinity() {
            String upper = type == null ? "" : type.toUpperCase(java.util.Locale.US);
            if (upper.contains("INT")) {
                return "INTEGER";
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return "TEXT";
            }
            if (upper.isEmpty() || upper.contains("BLOB")) {
                return "BLOB";
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a)) {
                return false;
            }
            a that = (a) other;
            // The primary-key position is compared on every API level, while Room's Column
            // compares only whether both columns are keys below API 20.
            if (!name.equals(that.name) || notNull != that.notNull || primaryKeyPosition != that.primaryKeyPosition
                    || !affinity().equals(that.affinity())) {
                return false;
            }
            // A default is checked only where the entity declares one and the database reports one.
            if (createdFrom != that.createdFrom) {
                String entityDefault = createdFrom == 1 ? defaultValue : that.defaultValue;
                String databaseDefault = createdFrom == 1 ? that.defaultValue : defaultValue;
                return entityDefault == null || entityDefault.equals(databaseDefault);
            }
            // Two columns from the same source match whatever their defaults, while Room's Column
            // compares the defaults then.
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition, affinity());
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key: the referenced table, its actions and the column pairs in order. */
    public static class b_3 {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b_3(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof b_3)) {
                return false;
            }
            b_3 that = (b_3) other;
            return referenceTable.equals(that.referenceTable) && onDelete.equals(that.onDelete)
                    && onUpdate.equals(that.onUpdate) && columnNames.equals(that.columnNames)
                    && referenceColumnNames.equals(that.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** An index: its name, whether it is unique, and its columns in order. */
    public static class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof d_2)) {
                return false;
            }
            d_2 that = (d_2) other;
            // Names must match exactly here, while Room's TableInfo.Index treats any two names
            // starting with index_ as equal.
            return name.equals(that.name) && unique == that.unique && columns.equals(that.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
