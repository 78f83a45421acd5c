/*
 * Callback interface that receives each reported OperationType from its caller.
 */
package unnamed;

import com.mm.michat.call.entity.OperationType;

public interface OperationListener {
    void onOperation(OperationType operationType);
}
