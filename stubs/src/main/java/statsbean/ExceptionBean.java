// Stands in for statsbean.ExceptionBean of the outside statistics SDK (no registry serves it): one
// recorded exception (its stack trace text, count and time), as StatisticsExceptionHandler fills it.
package statsbean;

import android.content.Context;

public class ExceptionBean {
    private final Context context;
    private int count;
    private long eventTime;
    private String exception;

    public ExceptionBean(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
