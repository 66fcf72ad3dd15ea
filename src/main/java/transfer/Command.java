/*
 * Base for work items run by the CmdService timer thread, each with a fixed id and a priority from
 * 1 to 4 that picks its queue.
 */
package transfer;

import com.obrilor.video.mobile.api.FSNative;

public abstract class Command implements Comparable<Command> {
    public int cmdId;
    public int priority;

    public Command(int cmdId, int priority) {
        this.cmdId = cmdId;
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public int compareTo(Command o) {
        // Lower numbers sort first, so urgent priority 1 ranks ahead of low priority 4.
        return this.priority - o.priority;
    }

    public abstract void execute(FSNative nativeApi);

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(123);
        sb.append("id=" + this.cmdId).append(",level=" + this.priority).append('}');
        return sb.toString();
    }
}
