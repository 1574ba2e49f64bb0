/*
 * Sugar ORM stores the two fields as columns of this record's table. VERSION and TIMESTAMP hold
 * the snake-case forms of those field names for use in query strings.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

/**
 * Sugar ORM record that stores a version code with its update time.
 */
public class VersionCode extends SugarRecord<VersionCode> {
    public static final String VERSION = "version_code";
    public static final String TIMESTAMP = "timestamp_update";
    int versionCode;
    long timestampUpdate;

    /**
     * Sugar ORM builds records it reads through this no-argument constructor.
     */
    public VersionCode() {
    }

    public VersionCode(int versionCode, long timestampUpdate) {
        this.versionCode = versionCode;
        this.timestampUpdate = timestampUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getTimestampUpdate() {
        return timestampUpdate;
    }

    public void setTimestampUpdate(long timestampUpdate) {
        this.timestampUpdate = timestampUpdate;
    }
}
