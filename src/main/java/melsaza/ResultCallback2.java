/*
 * Single-outcome listener: onSuccess with the data, or onError with an exception.
 */
package melsaza;

public interface ResultCallback2<T> {
  void onSuccess(T data);

  void onError(Exception e);
}
