// Part of the Firebase Realtime Database stand-in: turns written objects (Strings, numbers,
// Booleans, enums, Maps, Lists, POJOs and Kotlin classes by their getters and public fields) into
// tree nodes, and tree nodes back into plain values or into a class (no-argument constructor,
// then setters or fields by name), with numbers converted as Firebase converts them.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {

    private ValueMapper() {
    }

    // ---- writing ----

    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Short and Byte values are accepted here and stored as long, unlike Firebase, which
        // accepts only Integer, Long, Double and Float and throws its "Numbers of type ... are not
        // supported" error for every other Number.
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            throw new DatabaseException("Numbers of type " + value.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        if (value instanceof Character) {
            throw new DatabaseException("Characters are not supported, please use Strings");
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            TreeMap<String, Object> node = new TreeMap<>(LocalTree.KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                putChild(node, (String) entry.getKey(), entry.getValue());
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof List) {
            TreeMap<String, Object> node = new TreeMap<>(LocalTree.KEY_ORDER);
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                putChild(node, String.valueOf(i), list.get(i));
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            throw new DatabaseException("Serializing Collections is not supported, please use Lists instead");
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        return serializeBean(value);
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        Object child = serialize(value);
        if (child != null) {
            node.put(key, child);
        }
    }

    private static Object serializeBean(Object bean) {
        TreeMap<String, Object> node = new TreeMap<>(LocalTree.KEY_ORDER);
        Class<?> type = bean.getClass();
        try {
            // Annotations such as @Exclude and @PropertyName are not read in this stub, so an
            // excluded getter is still written and a renamed one keeps its getter's name, unlike
            // Firebase.
            for (Method method : type.getMethods()) {
                String name = getterProperty(method);
                if (name != null) {
                    method.setAccessible(true);
                    putChild(node, name, method.invoke(bean));
                }
            }
            for (Field field : type.getFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !node.containsKey(field.getName())) {
                    field.setAccessible(true);
                    putChild(node, field.getName(), field.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to serialize " + type.getName(), e);
        }
        return node.isEmpty() ? null : node;
    }

    private static String getterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getReturnType() == void.class || method.isBridge() || method.isSynthetic()
                || method.getDeclaringClass() == Object.class
                // Framework members such as Parcelable.getStability() are hidden API on a device,
                // so Firebase never sees them there.
                || method.getDeclaringClass().getName().startsWith("android.")) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return propertyName(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2) {
            return propertyName(name.substring(2));
        }
        return null;
    }

    /** As Firebase names properties: the leading run of capitals goes lower case ("URL" -> "url"). */
    private static String propertyName(String stripped) {
        char[] chars = stripped.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    // ---- reading ----

    /** Maps become HashMaps, array-like maps (keys 0..n, not too sparse) become ArrayLists. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int maxIndex = -1;
        boolean arrayLike = true;
        for (Object key : map.keySet()) {
            Integer index = LocalTree.asInt((String) key);
            if (index == null || index < 0) {
                arrayLike = false;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (arrayLike && maxIndex < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= maxIndex; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            out.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> type) {
        return (T) convert(node, (Type) type);
    }

    private static Object convert(Object node, Type type) {
        if (node == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType generic = (ParameterizedType) type;
            Class<?> raw = (Class<?>) generic.getRawType();
            Type[] args = generic.getActualTypeArguments();
            if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
                Object plain = toPlain(node);
                if (!(plain instanceof List)) {
                    throw new DatabaseException("Expected a List while deserializing, but got a "
                            + plain.getClass());
                }
                Map<?, ?> items = (Map<?, ?>) node;
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < ((List<?>) plain).size(); i++) {
                    out.add(convert(items.get(String.valueOf(i)), args[0]));
                }
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!(node instanceof Map)) {
                    throw new DatabaseException("Expected a Map while deserializing, but got a "
                            + node.getClass());
                }
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                    out.put((String) entry.getKey(), convert(entry.getValue(), args[1]));
                }
                return out;
            }
            return convert(node, raw);
        }
        if (!(type instanceof Class)) {
            // Type variables and wildcards: give the plain value.
            return toPlain(node);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) {
            return toPlain(node);
        }
        if (c == String.class) {
            if (node instanceof String) {
                return node;
            }
            throw failed(node, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
            throw failed(node, c);
        }
        if (c == Integer.class || c == int.class) {
            if (node instanceof Number) {
                double d = ((Number) node).doubleValue();
                if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                    return ((Number) node).intValue();
                }
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + node
                        + ". Did you mean to use a long or double instead of an int?");
            }
            throw failed(node, c);
        }
        if (c == Long.class || c == long.class) {
            if (node instanceof Number) {
                // A double outside the long range is clamped by longValue here, unlike Firebase,
                // which throws a "Numeric value out of 64-bit long range" DatabaseException.
                return ((Number) node).longValue();
            }
            throw failed(node, c);
        }
        if (c == Double.class || c == double.class) {
            if (node instanceof Number) {
                return ((Number) node).doubleValue();
            }
            throw failed(node, c);
        }
        if (c == Float.class || c == float.class) {
            if (node instanceof Number) {
                return ((Number) node).floatValue();
            }
            throw failed(node, c);
        }
        if (c.isEnum()) {
            if (node instanceof String) {
                for (Object constant : c.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(node)) {
                        return constant;
                    }
                }
                throw new DatabaseException("Could not find enum value of " + c.getName()
                        + " for value \"" + node + "\"");
            }
            throw failed(node, c);
        }
        if (Map.class.isAssignableFrom(c) || List.class.isAssignableFrom(c) || c == Collection.class) {
            Object plain = toPlain(node);
            if (c.isInstance(plain)) {
                return plain;
            }
            throw failed(node, c);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Character.class
                || c.isArray() || c.isInterface()) {
            throw new DatabaseException("Deserializing values to " + c.getSimpleName()
                    + " is not supported");
        }
        return convertBean((Map<?, ?>) requireMap(node, c), c);
    }

    private static Object requireMap(Object node, Class<?> c) {
        if (node instanceof Map) {
            return node;
        }
        throw new DatabaseException("Can't convert object of type " + node.getClass().getName()
                + " to type " + c.getName());
    }

    private static DatabaseException failed(Object node, Class<?> c) {
        return new DatabaseException("Failed to convert value of type " + node.getClass().getName()
                + " to " + c.getSimpleName());
    }

    private static Object convertBean(Map<?, ?> node, Class<?> c) {
        Object bean;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument"
                    + " constructor. If you are using ProGuard, make sure these constructors are"
                    + " not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to create an instance of " + c.getName(), e);
        }
        Map<String, Method> setters = new HashMap<>();
        // Setters and fields marked with @Exclude or @PropertyName get no special treatment when
        // reading either, unlike Firebase.
        for (Method method : c.getMethods()) {
            String name = method.getName();
            if (!Modifier.isStatic(method.getModifiers()) && name.startsWith("set") && name.length() > 3
                    && method.getParameterCount() == 1 && !method.isBridge() && !method.isSynthetic()) {
                setters.put(propertyName(name.substring(3)), method);
            }
        }
        try {
            for (Map.Entry<?, ?> entry : node.entrySet()) {
                String key = (String) entry.getKey();
                Method setter = setters.get(key);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(c, key);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
                // Like Firebase, a key with no setter or field is left out.
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to set a property of " + c.getName(), e);
        }
        return bean;
    }

    private static Field findField(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field field = k.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
