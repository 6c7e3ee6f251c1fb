package cn.tormerio.base.utilities;

import java.lang.reflect.Method;

public final class ReflectionUtil {

	private ReflectionUtil() {
	}

	/**
	 * The public method of the target's class with exactly these parameter types, or null when
	 * the target is null or has no such method.
	 */
	public static Method getMethod(Object target, String name, Class... parameterTypes) {
		if (target == null) {
			return null;
		}
		try {
			// This finds public methods, inherited ones included, and matches types exactly, so a
			// method taking Object is not found for String.
			return target.getClass().getMethod(name, parameterTypes);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
