package standin;

/**
 * The test JVM's system class loader (-Djava.system.class.loader). android-all sits on the class
 * path for Robolectric, which loads it into its sandbox; outside the sandbox its Build class can't
 * initialise (its natives are unlinked there). Libraries that look for Android through the system
 * class loader (RxJava's PlatformDependent) would find that class and fail, so here they are told
 * it is absent, as on a plain JVM. Everything else is loaded as usual.
 */
public class HostClassLoader extends ClassLoader {

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.equals("android.os.Build$VERSION")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
