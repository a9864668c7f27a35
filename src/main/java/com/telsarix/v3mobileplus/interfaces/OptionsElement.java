package com.telsarix.v3mobileplus.interfaces;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.telsarix.v3mobileplus.interfaces.parser.json.JSONObject;

/**
 * Start options handed to the antivirus app: in the AIDL configuration Bundle under "OPTION_ELEMENT"
 * (as Parcelable) or, through the content provider, as the JSON of {@link #toString()}.
 */
public class OptionsElement implements Parcelable {
    private final boolean excludeDeletedApps;
    private final boolean excludeExceptionApps;
    private final int timeout;
    private final int rootCheckScope;
    /** Minutes between root checks; -1 (the builder sets none): the app checks once. */
    private final int rootCheckInterval;

    private OptionsElement(Builder b) {
        excludeDeletedApps = b.excludeDeletedApps;
        excludeExceptionApps = b.excludeExceptionApps;
        timeout = b.timeout;
        rootCheckScope = b.rootCheckScope;
        rootCheckInterval = -1;
    }

    protected OptionsElement(Parcel in) {
        excludeDeletedApps = in.readInt() != 0;
        excludeExceptionApps = in.readInt() != 0;
        timeout = in.readInt();
        rootCheckScope = in.readInt();
        rootCheckInterval = in.readInt();
    }

    public boolean isExcludeDeletedApps() {
        return excludeDeletedApps;
    }

    public boolean isExcludeExceptionsApps() {
        return excludeExceptionApps;
    }

    /** Seconds to wait for the antivirus app before OnV3MobilePlusError(ERR_V3M_TIMEOUT); 0 waits without limit. */
    public int getTimeout() {
        return timeout;
    }

    public int getRootCheckScope() {
        return rootCheckScope;
    }

    public int getRootCheckInterval() {
        return rootCheckInterval;
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        o.put("excludeDeletedApps", excludeDeletedApps);
        o.put("excludeExceptionApps", excludeExceptionApps);
        o.put("timeout", timeout);
        o.put("rootCheckScope", rootCheckScope);
        o.put("rootCheckInterval", rootCheckInterval);
        return o.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(excludeDeletedApps ? 1 : 0);
        dest.writeInt(excludeExceptionApps ? 1 : 0);
        dest.writeInt(timeout);
        dest.writeInt(rootCheckScope);
        dest.writeInt(rootCheckInterval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OptionsElement> CREATOR = new Creator<OptionsElement>() {
        @Override
        public OptionsElement createFromParcel(Parcel in) {
            return new OptionsElement(in);
        }

        @Override
        public OptionsElement[] newArray(int size) {
            return new OptionsElement[size];
        }
    };

    public static class Builder {
        private boolean excludeDeletedApps;
        private boolean excludeExceptionApps;
        private int timeout;
        private int rootCheckScope;

        public Builder(Context context) {
        }

        public Builder setExcludeDeletedApps(boolean exclude) {
            excludeDeletedApps = exclude;
            return this;
        }

        public Builder setExcludeExceptionApps(boolean exclude) {
            excludeExceptionApps = exclude;
            return this;
        }

        public Builder setTimeOut(int seconds) {
            timeout = seconds;
            return this;
        }

        public Builder setRootCheckScope(int scope) {
            rootCheckScope = scope;
            return this;
        }

        public OptionsElement build() {
            return new OptionsElement(this);
        }
    }
}
