/*
 * Describes a native content ad through its headline, images, body, logo, call to action and
 * advertiser text. It also has hooks for impressions, view tracking, clicks, video and ad-choices
 * content. As an IInterface it can be served by a stub and called through a proxy.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface NativeContentAdMapper extends IInterface {

    String getHeadline();

    List getImages();

    String getBody();

    IImage getLogo();

    String getCallToAction();

    String getAdvertiser();

    void recordImpression();

    void trackView(IObjectWrapper objectWrapper);

    void untrackView(IObjectWrapper objectWrapper);

    boolean getOverrideClickHandling();

    boolean hasVideoContent();

    Bundle getExtras();

    void handleClick(IObjectWrapper objectWrapper);

    VideoController getVideoController();

    IObjectWrapper getAdChoicesContent();

}
