/*
 * Checks the rules the Realm internals enforce: query field paths are validated element by
 * element, mediators route or filter model classes, and observable factories are all equal. The
 * field test uses the default Realm with the app's Framework model. The mediator test builds small
 * Module mediators that each declare one class.
 */
package io.realm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.modules.CompositeMediator;
import io.realm.internal.modules.FilterableMediator;
import io.realm.rx.RealmObservableFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.zalvivan.dri.model.FormItem;
import me.zalvivan.dri.model.Framework;
import me.zalvivan.dri.model.LawContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmRulesTest {

    @Test
    public void fieldPathsOfQueriesAreChecked() {
        Realm realm = Realm.getDefaultInstance();
        IllegalArgumentException empty = assertThrows(IllegalArgumentException.class, () -> realm.where(Framework.class).isNotEmpty(""));
        assertTrue(empty.getMessage().contains("empty field"));
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> realm.where(Framework.class).isNotEmpty("name"));
        assertTrue(unknown.getMessage().contains("field 'name' not found in table 'Framework'"));
        // title exists but is a string column, so the path fails at the internal-column check on
        // its first element, and the message names 'title' rather than 'name'.
        IllegalArgumentException noLink = assertThrows(IllegalArgumentException.class, () -> realm.where(Framework.class).isNotEmpty("title.name"));
        assertTrue(noLink.getMessage().contains("field 'title' in table 'Framework'"));
    }

    @Test
    public void mediatorsRouteAndFilterModelClasses() {
        Module forms = new Module("form", FormItem.class);
        Module frameworks = new Module("framework", Framework.class);
        CompositeMediator both = new CompositeMediator(forms, frameworks);
        // Set.of equals the unmodifiable key set because set equality compares elements, not
        // implementations.
        assertEquals(Set.of(FormItem.class, Framework.class), both.getModelClasses());
        // Module's "framework" prefix yields "framework:" plus the simple class name, and the
        // composite forwards the call to that module.
        assertEquals("framework:Framework", both.getSimpleClassName(Framework.class));
        assertThrows(RealmException.class, () -> both.getSimpleClassName(LawContent.class));
        // The second module's prefix "form" gives LawContent the internal name "form", the same as
        // FormItem in forms, so construction must throw.
        IllegalStateException duplicate = assertThrows(IllegalStateException.class, () -> new CompositeMediator(forms, new Module("form", LawContent.class)));
        assertTrue(duplicate.getMessage().contains("share the same internal name"));

        FilterableMediator filtered = new FilterableMediator(forms, Arrays.asList(FormItem.class, LawContent.class));
        // forms has no LawContent, so the filter drops it without error.
        assertEquals(Set.of(FormItem.class), filtered.getModelClasses());
        assertThrows(IllegalArgumentException.class, () -> filtered.getSimpleClassName(LawContent.class));
        // A null delegate counts as applied, whereas every Module returns false.
        assertTrue(new FilterableMediator(null, Arrays.asList(FormItem.class)).transformerApplied());

        assertEquals(new RealmObservableFactory(), new RealmObservableFactory());
        // The fixed hash matches equals treating all factories as equal.
        assertEquals(37, new RealmObservableFactory().hashCode());
    }

    /** A mediator whose classes' internal names begin with its prefix. */
    private static class Module extends RealmProxyMediator {
        private final String prefix;
        private final Set<Class<? extends RealmModel>> classes;

        Module(String prefix, Class<? extends RealmModel> clazz) {
            this.prefix = prefix;
            this.classes = Set.of(clazz);
        }

        /**
         * Only getModelClasses, transformerApplied and the internal names matter to these tests;
         * the other overrides return fixed values.
         */
        @Override
        public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
            return obj;
        }

        @Override
        public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            return null;
        }

        @Override
        public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
            return null;
        }

        @Override
        public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
            return Map.of();
        }

        @Override
        public Set<Class<? extends RealmModel>> getModelClasses() {
            return classes;
        }

        @Override
        public boolean transformerApplied() {
            return false;
        }

        @Override
        protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
            // The "form" prefix returns just the prefix for every class, so any two classes under
            // a "form" module share one internal name. Other prefixes stay unique per class.
            return prefix.equals("form") ? prefix : prefix + ":" + clazz.getSimpleName();
        }
    }
}
