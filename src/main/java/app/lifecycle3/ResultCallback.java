/*
 * Single-method callback that maps a parameter value to a result value.
 */
package app.lifecycle3;

public interface ResultCallback<Param, Result> {
      Result onResult(Param params);
  }
