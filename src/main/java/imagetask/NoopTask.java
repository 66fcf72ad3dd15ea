package imagetask;

import app.image2.ImageRequest;

/**
 * The first task of every request: it does no work of its own and queues the load that follows
 * it.
 */
public class NoopTask implements Task2 {
    @Override
    public String getType() {
        return "noop";
    }

    @Override
    public void run(ImageRequest request) {
        request.addTask(new LoadTask());
    }
}
