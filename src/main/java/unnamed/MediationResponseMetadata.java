/*
 * Lets a mediation response report one integer code across a binder boundary.
 */
package unnamed;

import android.os.IInterface;

public interface MediationResponseMetadata extends IInterface {
    int getResponseCode();
}
