package frameworkservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.framework.player.bean.convert.VideosBean2WindowVideoConverter;
import com.heytap.longvideo.protocols.convert.IConvertService;
import com.heytap.longvideo.protocols.framework.IService;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log4.YoliLog;
import converter.BinaryConverter;
import converter.Converter;

/**
 * The conversion service: a registry of converter classes by the type they produce. Each class is
 * registered once (registering it again keeps the first instance); getConverter(Result) hands back
 * a converter that picks, among the registered ones producing Result, the one whose input types
 * take the given arguments.
 */
@Route(path = IService.CONVERT_PATH)
public class ConvertProvider implements IConvertService {
    private static final String TAG = "ConvertProvider";

    private final Map<Class<?>, List<Entry>> converters = new ConcurrentHashMap<>();

    @Override
    public void init(Context context) {
        // The framework's own converter: player beans to window-play beans.
        registerUnaryConverter(VideosBean2WindowVideoConverter.class);
    }

    @Override
    public <From, From2, Result> void registerBinaryConverter(Class<? extends BinaryConverter<From, From2, Result>> clazz) {
        register(clazz, BinaryConverter.class);
    }

    @Override
    public <From, Result> void registerUnaryConverter(Class<? extends Converter<From, Result>> clazz) {
        register(clazz, Converter.class);
    }

    @Override
    public <Result> Converter2<Result> getConverter(Class<Result> from) {
        return new Lookup<>(from);
    }

    private void register(Class<?> clazz, Class<?> kind) {
        Class<?>[] types = typeArguments(clazz, kind);
        if (types == null) {
            YoliLog.warn(TAG, "register: no type arguments of " + kind.getSimpleName() + " on " + clazz.getName());
            return;
        }
        Class<?> result = types[types.length - 1];
        List<Entry> entries = converters.get(result);
        if (entries == null) {
            converters.putIfAbsent(result, new CopyOnWriteArrayList<>());
            entries = converters.get(result);
        }
        synchronized (entries) {
            for (Entry entry : entries) {
                if (entry.clazz == clazz) {
                    return;
                }
            }
            try {
                entries.add(new Entry(clazz, types, clazz.getDeclaredConstructor().newInstance()));
            } catch (Exception e) {
                YoliLog.warn(TAG, "register: cannot create " + clazz.getName() + ": " + e);
            }
        }
    }

    /** The type arguments (as classes) that clazz gives to the converter interface kind. */
    private static Class<?>[] typeArguments(Class<?> clazz, Class<?> kind) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) type;
                    if (p.getRawType() instanceof Class && kind.isAssignableFrom((Class<?>) p.getRawType())) {
                        Type[] args = p.getActualTypeArguments();
                        Class<?>[] classes = new Class<?>[args.length];
                        for (int i = 0; i < args.length; i++) {
                            classes[i] = rawClass(args[i]);
                        }
                        return classes;
                    }
                }
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        return Object.class;
    }

    private static boolean accepts(Class<?> type, Object value) {
        return value == null || type.isInstance(value);
    }

    private static final class Entry {
        final Class<?> clazz;
        final Class<?>[] types;
        final Object converter;

        Entry(Class<?> clazz, Class<?>[] types, Object converter) {
            this.clazz = clazz;
            this.types = types;
            this.converter = converter;
        }
    }

    private final class Lookup<Result> implements Converter2<Result> {
        private final Class<Result> result;

        Lookup(Class<Result> result) {
            this.result = result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <From1, From2> Result combine(From1 from, From2 from2) {
            List<Entry> entries = converters.get(result);
            if (entries != null) {
                for (Entry entry : entries) {
                    if (entry.converter instanceof BinaryConverter && entry.types.length == 3
                            && accepts(entry.types[0], from) && accepts(entry.types[1], from2)) {
                        return ((BinaryConverter<From1, From2, Result>) entry.converter).apply(from, from2);
                    }
                }
            }
            YoliLog.warn(TAG, "combine: no converter to " + result.getName());
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <From> Result convert(From from) {
            List<Entry> entries = converters.get(result);
            if (entries != null) {
                for (Entry entry : entries) {
                    if (entry.converter instanceof Converter && entry.types.length == 2 && accepts(entry.types[0], from)) {
                        return ((Converter<From, Result>) entry.converter).apply(from);
                    }
                }
            }
            YoliLog.warn(TAG, "convert: no converter to " + result.getName()
                    + " from " + (from == null ? "null" : from.getClass().getName()));
            return null;
        }
    }
}
