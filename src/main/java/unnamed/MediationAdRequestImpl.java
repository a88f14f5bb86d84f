/*
 * Holds the targeting values of one mediated ad request. The values are fixed at construction and
 * returned unchanged by the MediationAdRequest getters, with no checks or conversion.
 */
package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Set;

@ClassMarker
public final class MediationAdRequestImpl implements MediationAdRequest {
    private final Date birthday;
    /**
     * gender and requestedVersion are stored as raw ints with no range check. Any reference field
     * may be null, because the constructor passes its arguments straight through.
     */
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final boolean directedForChildren;
    private final int requestedVersion;
    private final boolean testMode;

    public MediationAdRequestImpl(Date birthday, int gender, Set<String> keywords, Location location, boolean directedForChildren, int requestedVersion, boolean testMode) {
        this.birthday = birthday;
        this.gender = gender;
        // The keyword set and the birthday Date are kept by reference, not copied. A caller that
        // changes them after construction therefore changes what getKeywords and getBirthday
        // return.
        this.keywords = keywords;
        this.location = location;
        this.directedForChildren = directedForChildren;
        this.requestedVersion = requestedVersion;
        this.testMode = testMode;
    }

    @Override
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final boolean isDirectedForChildren() {
        return this.directedForChildren;
    }

    @Override
    public final int getRequestedVersion() {
        return this.requestedVersion;
    }

    @Override
    public final boolean isTestMode() {
        return this.testMode;
    }
}
