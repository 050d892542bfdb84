/*
 * Writes a field by reflection, including private ones.
 */
package com.ixlefen.cooperate.ad.api.utils;

import java.lang.reflect.Field;

/**
 * 类反射 相关工具
 */
public class ClassUtils {
    /**
     * 简化的 反射修改成员属性
     */
    public static void setField(Object object, Class<?> clazz, String fieldName, Object value)
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        // getDeclaredField ignores superclasses, so clazz must be the class that declares the
        // field.
        Field fieldObj = clazz.getDeclaredField(fieldName);
        fieldObj.setAccessible(true);
        fieldObj.set(object, value);
    }
}
