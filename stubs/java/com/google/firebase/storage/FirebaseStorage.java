/*
 * Stand-in for Firebase Cloud Storage (no registry serves it here). The bucket is the folder
 * <stubs.data>/storage (system property stubs.data, default stubs/data).
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(new File(System.getProperty("stubs.data", "stubs/data"), "storage"));
    }

    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
