// Stand-in for Realm's field descriptor base: it splits a field path at '.', hands the elements to
// compileFieldDescription once, and keeps the column indices that the subclass resolves (README).
package io.realm.internal.fields;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class FieldDescriptor {
    private final String path;
    private final Set<RealmFieldType> linkTypes;
    private long[] columnIndices;

    /** finalTypes would limit the last element's type; the queries here pass none (null). */
    protected FieldDescriptor(String path, Set<RealmFieldType> linkTypes, Set<RealmFieldType> finalTypes) {
        // finalTypes is dropped here, so a non-null set would limit nothing, unlike Realm's
        // descriptor, which enforces it.
        this.path = path;
        this.linkTypes = linkTypes;
    }

    /** The descriptor of a field path in a table, as queries resolve it. */
    public static FieldDescriptor createFieldDescriptor(Table table, String path, Set<RealmFieldType> linkTypes) {
        return new DynamicFieldDescriptor(table, path, linkTypes, null);
    }

    /** The column index of each path element, resolved on first use. */
    public final long[] getColumnIndices() {
        if (columnIndices == null) {
            compileFieldDescription(Arrays.asList(path.split("\\.", -1)));
        }
        return columnIndices;
    }

    protected abstract void compileFieldDescription(List<String> fieldPathElements);

    /** Checks an element before the last: only a link leads on to another table. */
    protected final void verifyInternalColumnType(String tableName, String fieldName, RealmFieldType type) {
        if (!linkTypes.contains(type)) {
            throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' in table '%s' is of type '%s'. It must be one of %s.", fieldName, tableName, type, linkTypes));
        }
    }

    protected final void setCompilationResults(String tableName, String fieldName, RealmFieldType type, long[] columnIndices, long[] tablePointers) {
        // Only the column indices are kept; Realm's descriptor also keeps the final field name,
        // its type and the table pointers.
        this.columnIndices = columnIndices;
    }
}
