/*
 * Immutable description of a component: a name, a type code and the class it targets. The
 * constants define 0 for activities and 1 for services, but the constructor accepts any int.
 */
package componentinfo;

public class TypedComponent {
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_SERVICE = 1;
    private final String name;
    private final int type;
    private final Class<?> targetClass;

    public TypedComponent(String name, int type, Class<?> targetClass) {
        this.name = name;
        this.type = type;
        this.targetClass = targetClass;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
