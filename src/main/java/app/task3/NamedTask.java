package app.task3;

/**
 * A Runnable with a name: while {@link #execute()} runs, the thread carries the task's name
 * (formatted with the given arguments), and gets its own name back afterwards.
 */
public abstract class NamedTask implements Runnable {

    protected final String name;

    public NamedTask(String format, Object... args) {
        String n = format;
        if (format != null && args != null && args.length > 0) {
            try {
                n = String.format(format, args);
            } catch (RuntimeException e) {
                n = format;
            }
        }
        this.name = n;
    }

    public String getName() {
        return name;
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        if (name != null && !name.isEmpty()) {
            thread.setName(name);
        }
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }

    public abstract void execute();
}
