/*
 * Reflects over each nested class of R, requiring every int field to have top byte 0x7f, one
 * shared second byte per class, and a value unique across all classes.
 */
package com.ralnerex.science11639;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypePerClassAndNoneRepeats() throws Exception {
        Set<Integer> seen = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertTrue(types.length > 0);
        for (Class<?> type : types) {
            // The value -1 means no field has been read yet, so the first field's byte becomes the
            // class's expected byte.
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f020003 gives 0x02.
                int idType = (id >> 16) & 0xff;
                if (typeByte < 0) {
                    typeByte = idType;
                }
                assertEquals(name, typeByte, idType);
                // The set is shared across classes, so a repeat is caught even between different
                // nested classes.
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
    }
}
