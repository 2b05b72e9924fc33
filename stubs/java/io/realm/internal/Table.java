// Stand-in for Realm's Table: the columns of a model class are its instance fields (README).
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Table {
    private final Class<?> clazz;
    private final List<Field> columns = new ArrayList<>();

    public Table(Class<?> clazz) {
        this.clazz = clazz;
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
    }

    public String getClassName() {
        return clazz.getSimpleName();
    }

    /** The index of the column, or -1 when the table has none of that name. */
    public long getColumnIndex(String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public RealmFieldType getColumnType(long column) {
        Class<?> type = columns.get((int) column).getType();
        if (RealmModel.class.isAssignableFrom(type)) {
            return RealmFieldType.OBJECT;
        }
        // This stub reports any column that is neither a String nor a model as INTEGER, whereas
        // Realm gives each stored type, such as BOOLEAN or DOUBLE, its own RealmFieldType.
        return type == String.class ? RealmFieldType.STRING : RealmFieldType.INTEGER;
    }

    /** The table that a link column points to. */
    public Table getLinkTarget(long column) {
        return new Table(columns.get((int) column).getType());
    }

    /** The value of the column in a row. */
    public Object getValue(long column, Object row) {
        try {
            return columns.get((int) column).get(row);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + columns.get((int) column), e);
        }
    }
}
