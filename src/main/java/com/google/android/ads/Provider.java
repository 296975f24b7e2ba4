package com.google.android.ads;

// Supplies instances of type T.
public interface Provider<T> {
  /**
   * Retrieves an instance of the appropriate type.
   *
   * @return an instance of the appropriate type.
   */
  T get();
}
