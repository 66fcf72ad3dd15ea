/*
 * Carries a load's value and error, either of which may be null; the setters return this so a
 * result can be built in one chained expression.
 */
package com.renvivel.task;

public class TaskResult2<RealRespondType> {

    private RealRespondType value;
    private Exception error;

    public TaskResult2 setValue(RealRespondType value) {
        this.value = value;
        return this;
    }

    public TaskResult2 setError(Exception error) {
        this.error = error;
        return this;
    }

    public RealRespondType getValue() {
        return value;
    }

    public Exception getError() {
        return error;
    }
}
