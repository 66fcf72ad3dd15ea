/*
 * Passes a request through a list of interceptors in order. Each chain object carries an index,
 * and proceed hands the interceptor at that index a new chain pointing one step further, so that
 * interceptor continues by calling proceed on it. The request, callback, exclusive flag and list
 * are shared by every step.
 */
package app.routing;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.i_2;

import java.util.List;

public class InterceptorChain implements i_2.a_2 {
    public final Request request;
    public final Call.Callback callback;
    public final boolean exclusive;
    public final List<i_2> interceptors;
    public final int index;
    public InterceptorChain(List<i_2> interceptors, int index, Request request, Call.Callback callback, boolean exclusive) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.callback = callback;
        this.exclusive = exclusive;
    }
    @Override
    public Request request() {
        return this.request;
    }
    @Override
    public void proceed() {
        // With two interceptors, index 0 runs the first with index 1, index 1 runs the second with
        // index 2, and index 2 reports an error through the callback because no interceptor
        // handled the request.
        if (this.index < this.interceptors.size()) {
            InterceptorChain next = withIndex(this.index + 1);
            i_2 interceptor = this.interceptors.get(this.index);
            interceptor.a(next);
            return;
        }
        String s = this.request.getComponentName() + "#" + this.request.getActionName() + " cannot be proceeded";
        this.callback.onReceive(Response.errorResponse(s));
    }
    @Override
    public boolean a() {
        return this.exclusive;
    }
    @Override
    public Call.Callback callback() {
        return this.callback;
    }
    /**
     * Builds the next step; the same list reference is passed on.
     */
    public final InterceptorChain withIndex(int index) {
        return new InterceptorChain(this.interceptors, index, this.request, this.callback, this.exclusive);
    }
}
