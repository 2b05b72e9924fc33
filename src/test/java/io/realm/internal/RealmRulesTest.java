package io.realm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.realm.B;
import io.realm.Realm;
import io.realm.exceptions.RealmException;
import io.realm.internal.b.a_2;
import io.realm.internal.b.b_2;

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
        IllegalArgumentException empty = assertThrows(IllegalArgumentException.class, () -> realm.where(Framework.class).a(""));
        assertTrue(empty.getMessage().contains("empty field"));
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> realm.where(Framework.class).a("name"));
        assertTrue(unknown.getMessage().contains("field 'name' not found in table 'Framework'"));
        IllegalArgumentException noLink = assertThrows(IllegalArgumentException.class, () -> realm.where(Framework.class).a("title.name"));
        assertTrue(noLink.getMessage().contains("field 'title' in table 'Framework'"));
    }

    @Test
    public void mediatorsRouteAndFilterModelClasses() {
        Module forms = new Module("form", FormItem.class);
        Module frameworks = new Module("framework", Framework.class);
        a_2 both = new a_2(forms, frameworks);
        assertEquals(Set.of(FormItem.class, Framework.class), both.b());
        assertEquals("framework:Framework", both.c(Framework.class));
        assertThrows(RealmException.class, () -> both.c(LawContent.class));
        IllegalStateException duplicate = assertThrows(IllegalStateException.class, () -> new a_2(forms, new Module("form", LawContent.class)));
        assertTrue(duplicate.getMessage().contains("share the same internal name"));

        b_2 filtered = new b_2(forms, Arrays.asList(FormItem.class, LawContent.class));
        assertEquals(Set.of(FormItem.class), filtered.b());
        assertThrows(IllegalArgumentException.class, () -> filtered.c(LawContent.class));
        assertTrue(new b_2(null, Arrays.asList(FormItem.class)).c());

        assertEquals(new io.realm.a.d_2(), new io.realm.a.d_2());
        assertEquals(37, new io.realm.a.d_2().hashCode());
    }

    /** A mediator whose classes' internal names begin with its prefix. */
    private static class Module extends u {
        private final String prefix;
        private final Set<Class<? extends B>> classes;

        Module(String prefix, Class<? extends B> clazz) {
            this.prefix = prefix;
            this.classes = Set.of(clazz);
        }

        @Override
        public <E extends B> E a(Realm realm, E obj, boolean update, Map<B, t> cache) {
            return obj;
        }

        @Override
        public <E extends B> E a(Class<E> clazz, Object baseRealm, v row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            return null;
        }

        @Override
        public c_2 a(Class<? extends B> clazz, OsSchemaInfo schemaInfo) {
            return null;
        }

        @Override
        public Map<Class<? extends B>, OsObjectSchemaInfo> a() {
            return Map.of();
        }

        @Override
        public Set<Class<? extends B>> b() {
            return classes;
        }

        @Override
        public boolean c() {
            return false;
        }

        @Override
        protected String d(Class<? extends B> clazz) {
            return prefix.equals("form") ? prefix : prefix + ":" + clazz.getSimpleName();
        }
    }
}
