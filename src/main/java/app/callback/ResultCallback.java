/*
 * Typed callback interface that adds nothing to BaseCallback beyond its type parameter.
 */
package app.callback;

import callback.BaseCallback;

public interface ResultCallback<T> extends BaseCallback {
}
