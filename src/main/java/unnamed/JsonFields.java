/*
 * Maps JSON onto plain objects by reflection. fill walks the target's class and its superclasses
 * and sets each non-static, non-final field from the key with the same name. It converts each
 * value through value(), which recurses into arrays, lists and nested objects through read. write
 * and toJson walk the same fields to build JSON back. Keys with no matching field are ignored, and
 * fields whose key is missing or null keep their initial values. A conversion that fails throws
 * IllegalArgumentException naming the class and the field.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's JSON answers into the app's data classes and writes them back: each key is
 * the name of a field. A field of type ApiResult that has no key of its own takes the answer's
 * "status".
 */
public final class JsonFields {

	private JsonFields() {
	}

	public static <T> T read(JSONObject json, Class<T> type) {
		try {
			// The type needs a no-argument constructor, private is allowed; without one, read
			// throws IllegalStateException carrying the class name.
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			T target = constructor.newInstance();
			fill(json, target);
			return target;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(type.getName(), e);
		}
	}

	/** Parses an answer body (UTF-8 JSON) into the fields of target. */
	public static void fill(byte[] body, Object target) {
		try {
			fill(new JSONObject(new String(body, "UTF-8")), target);
		} catch (Exception e) {
			// A body that is not a JSON object, or any failure while filling, comes out as
			// IllegalArgumentException with a message starting "bad answer:".
			throw new IllegalArgumentException("bad answer: " + e.getMessage(), e);
		}
	}

	public static void fill(JSONObject json, Object target) {
		// Subclass fields are set first; a superclass field with the same name is set again from
		// the same key.
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
					continue;
				}
				String key = field.getName();
				// For an answer {"status":{...}}, a field named result of type ApiResult is read
				// from "status"; this happens only when the answer has no "result" key.
				if (!json.has(key) && field.getType() == ApiResult.class) {
					key = "status";
				}
				// Missing keys and JSON nulls leave the field's initializer in place, such as ""
				// or an empty list.
				if (!json.has(key) || json.isNull(key)) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(target, value(json.get(key), field.getType(), field.getGenericType()));
				} catch (Exception e) {
					throw new IllegalArgumentException(c.getSimpleName() + "." + field.getName() + ": " + e.getMessage(), e);
				}
			}
		}
	}

	private static Object value(Object raw, Class<?> type, Type generic) throws JSONException {
		if (type == String.class) {
			// Any JSON value becomes text: 5 becomes "5", and a nested object becomes its JSON
			// text.
			return String.valueOf(raw);
		}
		if (type == int.class || type == Integer.class) {
			// Numbers and numeric strings are both accepted: 3.7 gives 3 and " 12 " gives 12,
			// while "abc" throws NumberFormatException, which fill reports with the field's name.
			return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(String.valueOf(raw).trim());
		}
		if (type == long.class || type == Long.class) {
			return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(String.valueOf(raw).trim());
		}
		if (type == double.class || type == Double.class) {
			return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(String.valueOf(raw).trim());
		}
		if (type == float.class || type == Float.class) {
			return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(String.valueOf(raw).trim());
		}
		if (type == boolean.class || type == Boolean.class) {
			// true, "true", 1 and "1" give true; any other value, such as 2 or "yes", gives false.
			return raw instanceof Boolean ? raw : Boolean.valueOf("1".equals(String.valueOf(raw)) || "true".equals(String.valueOf(raw)));
		}
		if (type.isArray()) {
			JSONArray array = (JSONArray) raw;
			Object result = Array.newInstance(type.getComponentType(), array.length());
			for (int i = 0; i < array.length(); i++) {
				// Each element is converted with the component type, so nested arrays recurse one
				// level at a time.
				Array.set(result, i, value(array.get(i), type.getComponentType(), type.getComponentType()));
			}
			return result;
		}
		if (List.class.isAssignableFrom(type)) {
			JSONArray array = (JSONArray) raw;
			// For a raw List or a non-class element type, elements stay as the JSON values
			// themselves, nested JSONObjects included.
			Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
			Class<?> elementClass = element instanceof Class ? (Class<?>) element : Object.class;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				Object item = array.get(i);
				list.add(elementClass == Object.class ? item : value(item, elementClass, element));
			}
			return list;
		}
		if (raw instanceof JSONObject) {
			JSONObject object = (JSONObject) raw;
			// "class" names a subclass of the field's type (a row kind of a list, say)
			Class<?> actual = type;
			if (object.has("class")) {
				try {
					// The name is resolved in this class's package, so "class":"ContentPage" loads
					// unnamed.ContentPage; an unknown name throws JSONException.
					actual = Class.forName(JsonFields.class.getPackage().getName() + "." + object.getString("class"));
				} catch (ClassNotFoundException e) {
					throw new JSONException("unknown class " + object.getString("class"));
				}
			}
			return read(object, actual);
		}
		// Values for any other field type are returned unchanged, and field.set decides whether
		// they fit.
		return raw;
	}

	/** The fields of source as JSON, the form read() takes back. */
	public static JSONObject write(Object source) {
		JSONObject json = new JSONObject();
		try {
			for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
						continue;
					}
					field.setAccessible(true);
					Object value = field.get(source);
					// Null fields are left out, which read treats like absent keys; because the
					// subclass is walked first, its field wins over a superclass field with the
					// same name.
					if (value != null && !json.has(field.getName())) {
						json.put(field.getName(), toJson(value));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	private static Object toJson(Object value) throws JSONException {
		if (value instanceof String || value instanceof Number || value instanceof Boolean) {
			return value;
		}
		if (value.getClass().isArray()) {
			JSONArray array = new JSONArray();
			for (int i = 0; i < Array.getLength(value); i++) {
				array.put(toJson(Array.get(value, i)));
			}
			return array;
		}
		if (value instanceof List) {
			JSONArray array = new JSONArray();
			for (Object item : (List<?>) value) {
				// A null list element is written as JSON null so the list keeps its length.
				array.put(item == null ? JSONObject.NULL : toJson(item));
			}
			return array;
		}
		// Any other object becomes a nested JSON object of its own fields; no "class" key is
		// written, so read rebuilds it as the field's declared type.
		return write(value);
	}
}
