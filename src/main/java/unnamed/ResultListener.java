/*
 * Callbacks that carry a transaction code with either a balance on success or a message on
 * failure.
 */
package unnamed;

public interface ResultListener {
    void onSuccess(int transactionCode, String balance);
    void onFailure(int transactionCode, String message);
}
