/*
 * Describes a native app-install ad through its text fields, images, icon, star rating, store and
 * price. It also has hooks for impressions, view tracking, clicks, video and ad-choices content.
 * As an IInterface it can be served by a stub in one process and called through a proxy in
 * another.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface NativeAppInstallAdMapper extends IInterface {

    String getHeadline();

    List getImages();

    String getBody();

    IImage getIcon();

    String getCallToAction();

    double getStarRating();

    String getStore();

    String getPrice();

    void recordImpression();

    void trackView(IObjectWrapper objectWrapper);

    void untrackView(IObjectWrapper objectWrapper);

    boolean getOverrideImpressionRecording();

    boolean hasVideoContent();

    Bundle getExtras();

    void handleClick(IObjectWrapper objectWrapper);

    VideoController getVideoController();

    IObjectWrapper getAdChoicesContent();
}
