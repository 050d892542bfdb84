/*
 * Reflection helpers. Lookup tables between primitive types and their wrapper classes are built
 * once in the static initializer. The class also checks member modifiers and offers a helper that
 * tries to suppress Java access checks on a reflected member.
 */
package app.util2;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具类
 */
public class ReflectUtils {

    public static final Map<Class<?>, Class<?>> primitiveToWrapper;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        final Class<?>[] ANY_CLASSES = {
                Byte.TYPE, short.class, Character.TYPE, int.class, long.class
                , float.class, double.class,
        };

        primitiveToWrapper = new HashMap<>();
        primitiveToWrapper.put(Boolean.TYPE, Boolean.class);
        primitiveToWrapper.put(Byte.TYPE, Byte.class);
        primitiveToWrapper.put(Character.TYPE, Character.class);
        primitiveToWrapper.put(Short.TYPE, Short.class);
        primitiveToWrapper.put(Integer.TYPE, Integer.class);
        primitiveToWrapper.put(Long.TYPE, Long.class);
        primitiveToWrapper.put(Double.TYPE, Double.class);
        primitiveToWrapper.put(Float.TYPE, Float.class);
        primitiveToWrapper.put(Void.TYPE, Void.TYPE);

        // And back
        wrapperToPrimitive = new HashMap<>();
        // void maps to itself, so this loop skips it and wrapperToPrimitive ends with eight
        // entries, for example Integer.class to int.class.
        for (Class<?> primitive : primitiveToWrapper.keySet()) {
            Class<?> wrapper = primitiveToWrapper.get(primitive);
            if (!primitive.equals(wrapper)) {
                wrapperToPrimitive.put(wrapper, primitive);
            }
        }
    }

    public static boolean isPublicMember(final Member member) {
        // Returns false for a null member, a non-public member or a compiler-generated synthetic
        // member.
        return member != null && Modifier.isPublic(member.getModifiers()) && !member.isSynthetic();
    }

    public static boolean makeAccessible(final AccessibleObject accessibleObject) {
        // Returns false when there is nothing to change. Returns true only after
        // setAccessible(true) succeeds; a SecurityException yields false instead of propagating.
        if (accessibleObject == null || accessibleObject.isAccessible()) {
            return false;
        }
        final Member member = (Member) accessibleObject;
        if (!accessibleObject.isAccessible() && Modifier.isPublic(member.getModifiers())
                && isAlignedToEight(((Member) accessibleObject).getDeclaringClass().getModifiers())) {
            try {
                accessibleObject.setAccessible(true);
                return true;
            } catch (final SecurityException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Determines whether the specified <code>int</code> is a multiple of 8.
     */
    public static boolean isAlignedToEight(final int value) {
        // Masks the low three bits: 16 gives 0 and true, while 12 gives 4 and false.
        return (value & 0x00000007) == 0;
    }
}
