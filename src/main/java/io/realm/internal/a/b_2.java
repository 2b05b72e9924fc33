package io.realm.internal.a;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.List;
import java.util.Locale;
import java.util.Set;

class b_2 extends c_2 {
    private final Table m;

    b_2(Table table, String originalFieldPath, Set<RealmFieldType> validPrimitiveLinks, Set<RealmFieldType> validLinkList) {
        super(originalFieldPath, validPrimitiveLinks, validLinkList);
        this.m = table;
    }

    /**
     * Resolves each path element against the table reached so far. A null or empty element, or a
     * field the current table lacks, throws IllegalArgumentException.
     */
    @Override
    protected void a(List<String> fieldPathElements) {
        int pathCount = fieldPathElements.size();
        long[] columnIndices = new long[pathCount];
        Table currentTable = this.m;
        String tableName = null;
        String fieldName = null;
        RealmFieldType columnType = null;
        for (int i = 0; i < pathCount; i++) {
            fieldName = fieldPathElements.get(i);
            if (fieldName == null || fieldName.length() <= 0) {
                throw new IllegalArgumentException("Invalid query: Field descriptor contains an empty field.  A field description may not begin with or contain adjacent periods ('.').");
            }
            tableName = currentTable.b();
            long columnIndex = currentTable.b(fieldName);
            if (columnIndex < 0) {
                throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' not found in table '%s'.", fieldName, tableName));
            }
            columnType = currentTable.c(columnIndex);
            // Only elements before the last get this check and move currentTable on. The last
            // element's type goes to the final call instead.
            if (i < pathCount - 1) {
                a(tableName, fieldName, columnType);
                currentTable = currentTable.d(columnIndex);
            }
            columnIndices[i] = columnIndex;
        }
        // The second array holds pathCount zeros, one per element, alongside the resolved column
        // indices.
        a(tableName, fieldName, columnType, columnIndices, new long[pathCount]);
    }
}
