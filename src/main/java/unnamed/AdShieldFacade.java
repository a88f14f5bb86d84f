/*
 * Puts plain Uri, Context and MotionEvent arguments in front of an AdShieldClient chosen by
 * AdShieldCreatorLoader. It boxes them in ObjectWrapper for the binder-style interface and unboxes
 * the results. Both uri methods turn a null result into AdShieldException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

@SdkClass
public final class AdShieldFacade {
    private final AdShieldClient client;

    public AdShieldFacade(String signerHash, Context context, boolean mode) {
        // The client is fixed at construction, so every later call uses the remote or local client
        // chosen here.
        client = AdShieldCreatorLoader.createClient(signerHash, context, false);
    }

    public final Uri processUri(Uri uri, Context context) throws AdShieldException {
        IObjectWrapper uriBoxed = ObjectWrapper.wrap(uri);
        IObjectWrapper contextBoxed = ObjectWrapper.wrap(context);
        IObjectWrapper resultBoxed = this.client.processUri(uriBoxed, contextBoxed);

        // AdShieldClientImpl returns null when its helper throws UriProcessingException, and that
        // null surfaces here as the checked exception.
        if (resultBoxed == null) {
            throw new AdShieldException();
        }

        return ObjectWrapper.unwrap(resultBoxed);
    }

    public final void processEvent(MotionEvent event) {
        client.processTouch(ObjectWrapper.wrap(event));
    }

    public final Uri processClickUri(Uri uri, Context context) throws AdShieldException {
        IObjectWrapper boxedUri = ObjectWrapper.wrap(uri);
        IObjectWrapper boxedContext = ObjectWrapper.wrap(context);
        IObjectWrapper result = client.processClickUri(boxedUri, boxedContext);
        if (result == null) {
            throw new AdShieldException();
        } else {
            return ObjectWrapper.unwrap(result);
        }
    }
}
