/*
 * Stand-in for Firebase Cloud Storage: one object path in the bucket folder. The tasks are the
 * served play-services-tasks ones; their listeners run on the main thread.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String clean = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(bucket, path.isEmpty() ? clean : path + "/" + clean);
    }

    public String getBucket() {
        return bucket.getName();
    }

    private File object() throws FileNotFoundException {
        File file = new File(bucket, path);
        if (!file.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + path);
        }
        return file;
    }

    /** Fails on a missing object or one larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            File file = object();
            if (file.length() > maxDownloadSizeBytes) {
                return Tasks.forException(new IOException("Object " + path + " is larger than "
                        + maxDownloadSizeBytes + " bytes"));
            }
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Copies the object into destinationFile. */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
        try {
            File file = object();
            Files.copy(file.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
