/*
 * Stand-in for Firebase Cloud Storage: holds the snapshot type of a finished file download.
 */
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
    }
}
