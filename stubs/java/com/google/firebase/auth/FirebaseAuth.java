/*
 * Stand-in for Firebase Authentication (no registry serves it here): a plain e-mail and password
 * sign-in against <stubs.data>/accounts.json, an object of e-mail to password. No tokens, no
 * network; the signed-in user lasts as long as the process.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final String folder;
    private FirebaseUser currentUser;

    private FirebaseAuth(String folder) {
        this.folder = folder;
    }

    /** One sign-in state per data folder. */
    public static synchronized FirebaseAuth getInstance() {
        String folder = System.getProperty("stubs.data", "stubs/data");
        if (instance == null || !instance.folder.equals(folder)) {
            instance = new FirebaseAuth(folder);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        try {
            File file = new File(folder, "accounts.json");
            JSONObject accounts = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (!accounts.has(email)) {
                return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
            }
            if (!accounts.getString(email).equals(password)) {
                return Tasks.forException(new Exception("The password is invalid."));
            }
            currentUser = new FirebaseUser(email);
            return Tasks.forResult(new AuthResult());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
