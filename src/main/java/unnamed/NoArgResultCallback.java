/*
 * A single-method callback that carries no data; implementers react only to being called.
 */
package unnamed;

public interface NoArgResultCallback {
	void onResult();
}
