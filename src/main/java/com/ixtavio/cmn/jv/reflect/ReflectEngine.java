/*
 * Wraps one Class for reflective lookups, instance creation and member access. The class comes
 * from a Class object or is loaded by name. An empty name or a failed load leaves it null, and
 * then every lookup, create or get returns null and setFieldValue does nothing. Apart from
 * getmClass, each method catches Exception, logs a warning tagged with its own name and returns
 * null or nothing. Callers must therefore check results instead of catching.
 */
package com.ixtavio.cmn.jv.reflect;

import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectEngine {

    private final static String TAG = "ReflectEngine";

    private Class<?> mClass;
    
    /**
     * Class.forName loads with ReflectEngine's own class loader and runs the loaded class's static
     * initializer.
     */
    public ReflectEngine(String className) {
    	try {
    	    if(!StringTool.isNullOrEmpty(className)) {
        		mClass = Class.forName(className);
    	    }
    	} catch (Exception e) {
    		LogTool.w(TAG, "ReflectEngine", e);
    	}
    }
    
    public ReflectEngine(Class<?> cls) {
    	mClass = cls;
    }
    
    public Class<?> getmClass() {
		return mClass;
	}
    
    public Constructor<?> getConstructor(Class<?>... parameterTypes) {
		try {
			if(null != mClass) {
				return mClass.getConstructor(parameterTypes);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getConstructor", e);
		}
    	return null;
    }

    public Constructor<?>[] getConstructors() {
		try {
			if(null != mClass) {
				return mClass.getConstructors();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getConstructors", e);
		}
    	return null;
    }

    public Constructor<?> getDeclareConstructor(Class<?>... parameterTypes) {
		try {
			if(null != mClass) {
				return mClass.getDeclaredConstructor(parameterTypes);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getDeclareConstructor", e);
		}
    	return null;
	}

	public Constructor<?>[] getDeclareConstructors() {
		try {
			if(null != mClass) {
				return mClass.getDeclaredConstructors();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getDeclareConstructors", e);
		}
		return null;
	}
    
	/**
	 * Declared lookups see members of any access, but only those of this class and not inherited
	 * ones. getField and getMethod see only public members, inherited ones included.
	 */
	public Field getDeclareField(String fieldName) {
		try {
			if(null != mClass && !StringTool.isNullOrEmpty(fieldName)) {
				return mClass.getDeclaredField(fieldName);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getDeclareField", e);
		}
    	return null;
    }

    public Field[] getDeclareFields() {
		try {
			if(null != mClass) {
				return mClass.getDeclaredFields();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getDeclareFields", e);
		}
		return null;
	}

	public Method getDeclareMethod(String name, Class<?>... parameterTypes) {
		try {
			if(null != mClass && !StringTool.isNullOrEmpty(name)) {
				return mClass.getDeclaredMethod(name, parameterTypes);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getDeclareMethod", e);
		}
		return null;
	}

	public Method[] getDeclareMethods() {
		try {
			if(null != mClass) {
				return mClass.getDeclaredMethods();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getDeclareMethods", e);
		}
		return null;
	}

	public Field getField(String fieldName) {
		try {
			if(null != mClass && !StringTool.isNullOrEmpty(fieldName)) {
				return mClass.getField(fieldName);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getField", e);
		}
		return null;
	}

	/**
	 * setAccessible lets private fields be read. The object must be non-null; with null, nothing
	 * is read and null comes back, static fields included.
	 */
	public Object getFieldValue(Field field, Object object) {
		try {
			if(null != mClass && null != field && null != object) {
				field.setAccessible(true);
				return field.get(object);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getFieldValue", e);
		}
		return null;
	}

	public Field[] getFields() {
		try {
			if(null != mClass) {
				return mClass.getFields();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getFields", e);
		}
		return null;
	}

	public Class<?>[] getInterfaces() {
		try {
			if(null != mClass) {
				return mClass.getInterfaces();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getInterfaces", e);
		}
		return null;
	}

	public Method getMethod(String name, Class<?>... parameterTypes) {
		try {
			if(null != mClass && !StringTool.isNullOrEmpty(name)) {
				return mClass.getMethod(name, parameterTypes);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getMethod", e);
		}
		return null;
	}

	public Method[] getMethods() {
		try {
			if(null != mClass) {
				return mClass.getMethods();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getMethods", e);
		}
		return null;
	}

	public Package getPackage() {
		try {
			if(null != mClass) {
				return mClass.getPackage();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getPackage", e);
		}
		return null;
	}

    /**
     * 从继承树来看，该类的超类类字，对于 Object 类型来说，返回null
     *
     * @return 返回该类的超类，如果Class表示Object或者接口，则返回null
     */
    public Class<?> getSuperClass() {
		try {
			if(null != mClass) {
		        return mClass.getSuperclass();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "getSuperClass", e);
		}
        return null;
    }

	/**
	 * A null result is ambiguous: it comes from a failure, a null object, or a method that returns
	 * null or is void. Exceptions thrown by the invoked method arrive wrapped in
	 * InvocationTargetException and are only logged.
	 */
	public Object invokeMethod(Method method, Object object, Object... args) {
		try {
			if(null != mClass && null != method && null != object) {
				method.setAccessible(true);
				return method.invoke(object, args);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "invokeMethod", e);
		}
		return null;
	}

	/**
	 * Class.newInstance needs a no-arg constructor the caller can access; anything else is logged
	 * and returns null.
	 */
	public Object newInstance() {
		try {
			if(null != mClass) {
				return mClass.newInstance();
			}
		} catch (Exception e) {
			LogTool.w(TAG, "newInstance", e);
		}
		return null;
	}

	/**
	 * Only mClass is checked, not constructor, so a null constructor throws inside the try and
	 * yields null, and the constructor need not belong to mClass. It is not made accessible, so a
	 * private one fails unless the caller sets that.
	 */
	public Object newInstance(Constructor constructor, Object... initArgs) {
		try {
			if(null != mClass) {
				return constructor.newInstance(initArgs);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "newInstance", e);
		}
		return null;
	}

	/**
	 * As in getFieldValue, nothing is set when object is null. A value of the wrong type makes set
	 * throw, and that error is only logged.
	 */
	public void setFieldValue(Field field, Object object, Object value) {
		try {
			if(null != mClass && null != field && null != object) {
				field.setAccessible(true);
				field.set(object, value);
			}
		} catch (Exception e) {
			LogTool.w(TAG, "setFieldValue", e);
		}
	}
}
