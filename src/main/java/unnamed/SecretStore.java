/*
 * Encrypts string values with AES-GCM and keeps them in SharedPreferences as Base64 text, while
 * the raw AES key sits in a file under the app's files directory. Both putEncrypted and
 * getDecrypted load the key through key, which creates a 256-bit key on first use, so whichever
 * runs first creates the file. A value stored under one key file fails to decrypt once that file
 * is replaced or removed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Credentials encrypted with AES-256-GCM. The key is a file in the app's private files directory;
 * each value is stored as Base64(12-byte IV + ciphertext and tag).
 */
public final class SecretStore {
    public final File keyFile;
    public final SharedPreferences preferences;

    public SecretStore(Context context, SharedPreferences preferences) {
        this.keyFile = new File(context.getFilesDir(), "secret_store.key");
        this.preferences = preferences;
    }

    public final void putEncrypted(String name, String value) {
        try {
            // Each write draws a fresh random 12-byte IV, because GCM must not reuse an IV with
            // the same key. The IV is stored in front of the ciphertext so that decryption can
            // find it.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag is 128 bits, and doFinal appends it to the ciphertext, so sealed is the
            // UTF-8 length plus 16 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, key(keyFile), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Layout: bytes 0 to 11 hold the IV, followed by the ciphertext and tag. For example,
            // a 5-byte value stores 12 + 5 + 16 = 33 bytes, which become 44 Base64 characters.
            byte[] stored = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
            // apply commits to disk asynchronously, but later reads from the same preferences see
            // the new value at once.
            preferences.edit().putString(name, Base64.getEncoder().encodeToString(stored)).apply();
        } catch (GeneralSecurityException | IOException e) {
            // Cipher and key-file failures become unchecked. The message carries the name, never
            // the value.
            throw new IllegalStateException("Could not encrypt " + name, e);
        }
    }

    /** The decrypted value, or "" when none is stored. */
    public final String getDecrypted(String name) {
        String stored = preferences.getString(name, null);
        if (stored == null) {
            // A missing entry reads as an empty string, so callers cannot tell it apart from a
            // stored empty value.
            return "";
        }
        try {
            byte[] bytes = Base64.getDecoder().decode(stored);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is taken from the first 12 bytes, and only the remaining bytes are decrypted.
            // A wrong key or any changed byte fails the tag check with a GeneralSecurityException,
            // which is wrapped below.
            cipher.init(Cipher.DECRYPT_MODE, key(keyFile), new GCMParameterSpec(128, bytes, 0, 12));
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("Could not decrypt " + name, e);
        }
    }

    /** Reads the key, creating it on first use. */
    private static synchronized SecretKey key(File file) throws GeneralSecurityException, IOException {
        // The method is synchronized on the class, so two threads cannot both generate and write a
        // key.
        if (!file.exists()) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            // Files.write creates or truncates the file; the 32 encoded bytes are then read back
            // below like any stored key.
            Files.write(file.toPath(), generator.generateKey().getEncoded());
        }
        // Whatever the file holds is used as the key, so its byte length decides the AES key size.
        return new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES");
    }
}
