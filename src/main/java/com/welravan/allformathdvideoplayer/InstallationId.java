/*
 * Immutable pair of a Firebase installation id and its auth token, set once by the constructor and
 * read through the public final fields.
 */
package com.welravan.allformathdvideoplayer;

/**
 * A Firebase installation's id (fid) and auth token, each blank when its fetch failed; made by
 * PlaybackController.createInstallationId (the role of Firebase Sessions' internal InstallationId).
 */
public final class InstallationId {
    public final String fid;
    public final String authToken;

    public InstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }
}
