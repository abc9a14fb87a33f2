/*
 * Checks by reflection that the resource ids in two R classes keep the layout Android code relies
 * on. The helpers read each R class's nested classes and their static constants into TreeMaps, so
 * every test walks them in name order. One test checks id blocks and uniqueness per R class.
 * Another checks that both R classes declare the same names and values. The last checks that every
 * styleable index constant selects its attribute's id.
 */
package com.weltania.android.tmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
    private static final Class<?>[] CLASSES = {R.class, com.norvetix.kk.R.class};

    /** The nested classes of an R class (anim, attr, ...) by simple name. */
    private static Map<String, Class<?>> types(Class<?> r) {
        // Sorting by simple name keeps iteration order fixed, and lets the keySet comparison in
        // the test below hold regardless of reflection order.
        Map<String, Class<?>> types = new TreeMap<>();
        for (Class<?> type : r.getDeclaredClasses()) {
            types.put(type.getSimpleName(), type);
        }
        return types;
    }

    /** The constants of a nested class by name, arrays as text so that they compare by value. */
    private static Map<String, Object> values(Class<?> type) throws IllegalAccessException {
        Map<String, Object> values = new TreeMap<>();
        for (Field field : type.getDeclaredFields()) {
            // A null receiver works here only because every field read is static.
            Object value = field.get(null);
            // int[] equality is by identity, so arrays become text; this lets two equal styleable
            // arrays compare equal.
            values.put(field.getName(), value instanceof int[] ? Arrays.toString((int[]) value) : value);
        }
        return values;
    }

    @Test
    public void eachTypeHasItsOwnBlockAndNoTwoNamesShareAnId() throws IllegalAccessException {
        for (Class<?> r : CLASSES) {
            Map<Integer, String> blocks = new HashMap<>();
            Map<Integer, String> names = new HashMap<>();
            for (Class<?> type : types(r).values()) {
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                Field[] fields = type.getDeclaredFields();
                // The block is the top 16 bits, for example 0x7f040001 >>> 16 = 0x7f04, and a
                // further >>> 8 gives the package 0x7f. A nested class with no fields would throw
                // here.
                int block = fields[0].getInt(null) >>> 16;
                assertEquals(type.getName() + " is outside the 0x7f package", 0x7f, block >>> 8);
                // Map.put returns null only when no earlier type claimed this block.
                assertNull(type.getName() + " shares its type block", blocks.put(block, type.getName()));
                for (Field field : fields) {
                    String name = type.getName() + "." + field.getName();
                    int id = field.getInt(null);
                    assertEquals(name + " is outside its type block", block, id >>> 16);
                    assertNull(name + " shares its id", names.put(id, name));
                }
            }
        }
    }

    @Test
    public void bothPackagesHoldTheSameNamesAndValues() throws IllegalAccessException {
        Map<String, Class<?>> library = types(R.class);
        Map<String, Class<?>> app = types(com.norvetix.kk.R.class);
        assertEquals(library.keySet(), app.keySet());
        for (String type : library.keySet()) {
            assertEquals(type, values(library.get(type)), values(app.get(type)));
        }
    }

    @Test
    public void eachStyleableIndexIsThePositionOfItsAttribute() throws ReflectiveOperationException {
        for (Class<?> r : CLASSES) {
            Map<String, Class<?>> types = types(r);
            Field[] fields = types.get("styleable").getDeclaredFields();
            for (Field set : fields) {
                // Only int[] fields are attribute sets; the plain int fields are their indexes.
                if (set.getType() != int[].class) {
                    continue;
                }
                int[] attrs = (int[]) set.get(null);
                String prefix = set.getName() + "_";
                for (Field index : fields) {
                    if (index.getName().startsWith(prefix)) {
                        // The text after the prefix names the attr field, so
                        // weltaniaBRLoading_weltaniaLdTintColor looks up weltaniaLdTintColor, and
                        // a missing attr fails the test with NoSuchFieldException.
                        int attr = types.get("attr").getField(index.getName().substring(prefix.length())).getInt(null);
                        assertEquals(r.getName() + " " + index.getName(), attr, attrs[index.getInt(null)]);
                    }
                }
            }
        }
    }
}
