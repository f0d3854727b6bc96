/*
 * Looks for the first field declared on the object's own class, not inherited, that carries the
 * given annotation. It then calls that field's public getter, named "get" plus the field name with
 * its first letter upper-cased, and returns the result as a string.
 */
package com.dravator.xinhuasdk.photobrow;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AnnotationFieldHelp {

    public static String getFieldItemType(Object obj, Class checkClazz) {
        Class cls = obj.getClass();
        Field[] beanFields = cls.getDeclaredFields();
        if (null != beanFields) {
            for (Field field : beanFields) {
                Annotation an = field.getAnnotation(checkClazz);
                if (an != null) {
                    String fieldName = field.getName();
                    try {
                        String getterName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                        Method m = cls.getMethod(getterName);
                        m.setAccessible(true);
                        return m.invoke(obj) + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the first annotated field is tried; if its getter is missing or throws,
                    // the loop stops and the empty string below is returned, as it is when no
                    // field matches.
                    break;
                }
            }
        }
        return "";
    }
}
