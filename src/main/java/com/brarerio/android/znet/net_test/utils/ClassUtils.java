/*
 * Inspects a class's own declared fields by reflection, skipping any that are final or static.
 * getList returns the names of the remaining fields whose type is int, long, String or float.
 * getMap maps each remaining field name to a type label, sorted by name. Types are matched by
 * simple name only, and fields of superclasses are not included.
 */
package com.brarerio.android.znet.net_test.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ClassUtils {
    public static ArrayList<String> getList(Class clazz) {
        ArrayList<String> list = new ArrayList<>();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            int mode = field.getModifiers();
            // A field that is either final or static is excluded from the result.
            if (Modifier.isFinal(mode) || Modifier.isStatic(mode))
                continue;
            String type = field.getType().getSimpleName();
            if (type.equals("int") || type.equals("long") || type.equals("String") || type.equals("float")) {
                list.add(field.getName());
            }
        }
        return list;
    }

    public static Map<String, String> getMap(Class clazz) {
        // TreeMap keeps keys in alphabetical order of field name. For example, fields long id,
        // String name, boolean ok and Date d give {d=Date, id=integer, name=text}.
        Map<String, String> map = new TreeMap<String, String>();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            int mode = field.getModifiers();
            if (Modifier.isFinal(mode) || Modifier.isStatic(mode))
                continue;
            String type = field.getType().getSimpleName();
            if (type.equals("int") || type.equals("long")) {
                map.put(field.getName(), "integer");
            } else if (type.equals("String")) {
                map.put(field.getName(), "text");
            } else if (type.equals("float")) {
                map.put(field.getName(), "float");
            } else if (!type.equals("boolean")) {
                // boolean fields are skipped, other types keep their simple name
                map.put(field.getName(), type);
            }

        }
        return map;
    }
}
