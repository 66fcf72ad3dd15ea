/*
 * Dex class loader whose superclass parent is the system class loader, with the caller's loader
 * kept separately as a last fallback. Classes come from the system loader's delegation first, then
 * from this loader's own dex path, then from parentLoader. Resources are looked up in three
 * places: Object's loader, this loader, then parentLoader. getResources chains all three result
 * sets into one enumeration.
 */
package plugin;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class PatchDexClassLoader extends BaseDexClassLoader {
    public PatchDexClassLoader(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parentLoader) {
        super(dexPath, optimizedDirectory, librarySearchPath, getSystemClassLoader());
        this.parentLoader = parentLoader;
    }

    public final ClassLoader parentLoader;

    @Override
    public Class<?> findClass(String className) throws ClassNotFoundException {
        Class cls = null;
        try {
            // A miss here is swallowed so the lookup can go on to parentLoader, whose
            // ClassNotFoundException is the one the caller sees.
            cls = super.findClass(className);
        } catch (ClassNotFoundException e) {
        }
        if (cls != null) {
            return cls;
        }
        return parentLoader.loadClass(className);
    }

    @Override
    public URL getResource(String name) {
        URL resource = Object.class.getClassLoader().getResource(name);
        if (resource != null) {
            return resource;
        }
        resource = findResource(name);
        if (resource != null) {
            return resource;
        }
        return parentLoader.getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(final String name) throws IOException {
        Enumeration<URL>[] enumerations = new Enumeration[]{Object.class.getClassLoader()
                .getResources(name), findResources(name), parentLoader.getResources(name)};

        return new CompoundEnumeration<URL>(enumerations);
    }

    public class CompoundEnumeration<E> implements Enumeration<E> {
        public Enumeration<E>[] enumerations;
        public int index = 0;

        public CompoundEnumeration(Enumeration<E>[] enumerations) {
            this.enumerations = enumerations;
        }

        /**
         * Skips null and exhausted enumerations by advancing index, so index rests on the first
         * source that still has elements; once every source is spent, index stays at
         * enumerations.length.
         */
        public final boolean next() {
            while (index < enumerations.length) {
                if (enumerations[index] != null && enumerations[index].hasMoreElements()) {
                    return true;
                }
                index++;
            }
            return false;
        }

        @Override
        public boolean hasMoreElements() {
            return next();
        }

        @Override
        public E nextElement() {
            if (!next()) {
                throw new NoSuchElementException();
            }
            // next() has just placed index on a source with elements left, so this call cannot run
            // past the end of it.
            return enumerations[index].nextElement();
        }
    }

}
