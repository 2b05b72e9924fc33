/*
 * Resolves a dotted field path, already split into elements, against a Realm table's schema for
 * dynamic queries. compileFieldDescription walks the elements and follows a link column from one
 * table to the next. It then hands the final table name, field name, column type and per-element
 * column indices to setCompilationResults in the base class.
 */
package io.realm.internal.fields;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.List;
import java.util.Locale;
import java.util.Set;

class DynamicFieldDescriptor extends FieldDescriptor {
    /**
     * The table the first path element is looked up in. It never changes, so every compile
     * restarts the walk from it.
     */
    private final Table table;

    DynamicFieldDescriptor(Table table, String originalFieldPath, Set<RealmFieldType> validInternalColumnTypes, Set<RealmFieldType> validFinalColumnTypes) {
        super(originalFieldPath, validInternalColumnTypes, validFinalColumnTypes);
        this.table = table;
    }

    /**
     * Resolves each path element against the table reached so far. A null or empty element, or a
     * field the current table lacks, throws IllegalArgumentException.
     */
    @Override
    protected void compileFieldDescription(List<String> fieldPathElements) {
        int pathCount = fieldPathElements.size();
        long[] columnIndices = new long[pathCount];
        Table currentTable = this.table;
        // After the loop these hold the last element's values. With an empty list they stay null
        // and both arrays passed on are empty.
        String tableName = null;
        String fieldName = null;
        RealmFieldType columnType = null;
        for (int i = 0; i < pathCount; i++) {
            fieldName = fieldPathElements.get(i);
            if (fieldName == null || fieldName.length() <= 0) {
                throw new IllegalArgumentException("Invalid query: Field descriptor contains an empty field.  A field description may not begin with or contain adjacent periods ('.').");
            }
            tableName = currentTable.getClassName();
            long columnIndex = currentTable.getColumnIndex(fieldName);
            if (columnIndex < 0) {
                throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' not found in table '%s'.", fieldName, tableName));
            }
            columnType = currentTable.getColumnType(columnIndex);
            // Only elements before the last get this check and move currentTable on. The last
            // element's type goes to the final call instead.
            if (i < pathCount - 1) {
                // The test expects this check to reject a string column used as a link, such as
                // Framework's title in "title.name". The message then names field 'title' in table
                // 'Framework', and getLinkTarget is never reached.
                verifyInternalColumnType(tableName, fieldName, columnType);
                currentTable = currentTable.getLinkTarget(columnIndex);
            }
            columnIndices[i] = columnIndex;
        }
        // The second array holds pathCount zeros, one per element, alongside the resolved column
        // indices.
        setCompilationResults(tableName, fieldName, columnType, columnIndices, new long[pathCount]);
    }
}
