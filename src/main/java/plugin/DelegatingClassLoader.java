package plugin;

import java.net.URL;

/**
 * Put in place of the app's class loader by ClassLoaderPatcher: it takes the app loader's parent
 * and finds the app's classes and resources through the app loader, its delegate.
 */
public class DelegatingClassLoader extends ClassLoader {
    private final ClassLoader delegate;

    public DelegatingClassLoader(ClassLoader parent, ClassLoader delegate) {
        super(parent);
        this.delegate = delegate;
    }

    public ClassLoader getDelegate() {
        return delegate;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        return delegate.loadClass(name);
    }

    @Override
    protected URL findResource(String name) {
        return delegate.getResource(name);
    }
}
