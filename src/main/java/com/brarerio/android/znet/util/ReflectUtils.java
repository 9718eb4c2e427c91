package com.brarerio.android.znet.util;

import java.lang.reflect.Field;

/**
 * Reads and writes fields, hidden or not, declared by the object's class or a superclass.
 */
public class ReflectUtils {

    private static Field findField(Class<?> type, String fieldName) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(fieldName);
    }

    /**
     * The field's value, or null when the object has no such field.
     */
    public static Object getValue(Object object, String fieldName) {
        try {
            return findField(object.getClass(), fieldName).get(object);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    public static void setFieldValue(Object object, String fieldName, Object value) {
        try {
            findField(object.getClass(), fieldName).set(object, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
