/*
 * Tests the chat-key backup in three ways: by e-mail through the backend, to Google Drive through
 * a password-protected zip and Google sign-in, and with a cancelled sign-in. Each test signs in a
 * newly registered patient, whose PGP keys and user id it reads from the app's shared preferences,
 * then works BackUpSecurityKeysActivity through its confirm button and the backup-type bottom
 * sheet. It checks results by decrypting the stored keys with a password derived from the user id,
 * by opening the zip that the screen writes under the public Documents folder, and by reading
 * private fields of the activity and of BackendServer's store by reflection.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;
import com.google.gson.JsonObject;
import com.zalmerio.Activities.BackUpSecurityKeysActivity;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ChatSettingsActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Fragments.BottomSheetBackUpRetrieveStatus;
import com.zalmerio.Fragments.BottomSheetBackupType;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class KeyBackupJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by signInNewPatient, and used by the first test to open MainActivity as the new patient.
     */
    private Intent signedIn;

    @Before
    public void setUp() {
        Flow.backend();
    }

    @Test
    public void backUpTheChatKeysByEmail() {
        String userId = signInNewPatient();
        MainActivity main = Flow.open(MainActivity.class, signedIn);
        main.findViewById(R.id.menu_More).performClick();
        HelpJobsTest.tapMore(main, main.getString(R.string.chat_settings));
        ChatSettingsActivity settings = Flow.follow(ChatSettingsActivity.class);
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        Flow.until("the chat settings rows", () -> rows.getChildCount() > 0);
        // The backup entry must be the first row of the chat settings list.
        assertEquals(settings.getString(R.string.backup_security_keys), ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        rows.getChildAt(0).performClick();
        BackUpSecurityKeysActivity backup = Flow.follow(BackUpSecurityKeysActivity.class);

        chooseBackup(backup, R.id.EmailRadioButton);
        BottomSheetBackUpRetrieveStatus status = sheet(backup, BottomSheetBackUpRetrieveStatus.class);
        TextView title = status.getView().findViewById(R.id.title);
        // The status sheet title changes to qr_sent only once the e-mail backup has finished, so
        // the test waits for it.
        Flow.until("the e-mail backup sent", () -> title.getText().toString().equals(backup.getString(R.string.qr_sent)));
        assertEquals(backup.getString(R.string.qr_sent_hint), ((TextView) status.getView().findViewById(R.id.hint)).getText().toString());

        JsonObject saved = backendUser(userId).getAsJsonObject("keyBackup");
        // The password is the user id with every hyphen removed, so "u-1-2" becomes "u12".
        String password = userId.replace("-", "");
        // Each saved value must decrypt to exactly the key stored in preferences.
        assertEquals(pref("APP_PGP_PRIVATE_KEY"), decrypt(saved.get("privateEncKeys").getAsString(), password));
        assertEquals(pref("APP_PGP_PUBLIC_KEY"), decrypt(saved.get("publicEncKeys").getAsString(), password));
    }

    @Test
    public void backUpToGoogleDriveMakesTheProtectedArchiveSignsInAndReachesTheDriveClient() throws Exception {
        String userId = signInNewPatient();
        BackUpSecurityKeysActivity backup = Flow.open(BackUpSecurityKeysActivity.class);

        // Read right after the screen opens and before any backup is chosen, so archive() looks
        // for the file written on opening.
        File archive = archive();
        // The zip password is the hyphen-free user id, while the files inside are decrypted below
        // with the full user id.
        ZipFile zip = new ZipFile(archive, userId.replace("-", "").toCharArray());
        assertTrue(zip.isEncrypted());
        File out = Files.createTempDirectory("keys").toFile();
        zip.extractAll(out.getPath());
        assertEquals(pref("APP_PGP_PRIVATE_KEY"), decrypt(read(new File(out, "privateKey.txt")), userId));
        assertEquals(pref("APP_PGP_PUBLIC_KEY"), decrypt(read(new File(out, "publicKey.txt")), userId));
        try {
            // A wrong password must make extraction throw ZipException; reaching fail means the
            // archive was not protected.
            new ZipFile(archive, "wrong".toCharArray()).extractAll(Files.createTempDirectory("wrong").toFile().getPath());
            fail("the archive opened with a wrong password");
        } catch (ZipException expected) {
        }

        chooseBackup(backup, R.id.GoogleRadioButton);
        ShadowActivity.IntentForResult signIn = shadowOf(backup).getNextStartedActivityForResult();
        // Picking Google starts the Google sign-in activity for a result with request code 400.
        assertEquals(400, signIn.requestCode);
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // The sign-in result carries the chosen account under the "googleSignInAccount" extra.
        Intent signedIn = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("lina.nassar@gmail.com", "com.google")));
        shadowOf(backup).receiveResult(signIn.intent, Activity.RESULT_OK, signedIn);
        // Waits for both the sheet and its view, since the sheet is added after the sign-in result
        // is handled.
        Flow.until("the status sheet", () -> findSheet(backup, BottomSheetBackUpRetrieveStatus.class) != null
                && findSheet(backup, BottomSheetBackUpRetrieveStatus.class).getView() != null);
        TextView title = findSheet(backup, BottomSheetBackUpRetrieveStatus.class).getView().findViewById(R.id.title);
        assertEquals(backup.getString(R.string.backing_up_security_keys), title.getText().toString());
        // The upload ends with the failed title in this environment, and the test waits for that
        // end state before it inspects the Drive client.
        Flow.until("the Drive upload's end", () -> title.getText().toString().equals(backup.getString(R.string.keys_backup_failed)));
        // The Drive client is reached through the private driveServiceHelper and mDriveService
        // fields; its credential must name the account returned by sign-in.
        Drive drive = (Drive) field(field(backup, "driveServiceHelper"), "mDriveService");
        assertEquals("lina.nassar@gmail.com", ((GoogleAccountCredential) drive.getRequestFactory().getInitializer()).getSelectedAccountName());
    }

    @Test
    public void aCancelledGoogleSignInUploadsNothing() {
        signInNewPatient();
        BackUpSecurityKeysActivity backup = Flow.open(BackUpSecurityKeysActivity.class);
        chooseBackup(backup, R.id.GoogleRadioButton);
        ShadowActivity.IntentForResult signIn = shadowOf(backup).getNextStartedActivityForResult();
        shadowOf(backup).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // Three seconds give any late work time to run, yet no status sheet appears and the screen
        // stays open.
        Flow.pass(3000);
        assertNull(findSheet(backup, BottomSheetBackUpRetrieveStatus.class));
        assertFalse(backup.isFinishing());
    }

    /** Confirm on the screen, then in the backup-type sheet pick one way and confirm. */
    private static void chooseBackup(BackUpSecurityKeysActivity backup, int radioId) {
        // The first confirm opens the backup-type sheet, and the radio pick and the sheet's own
        // confirm then start the chosen backup.
        backup.findViewById(R.id.buttons).findViewById(R.id.ConfirmButton).performClick();
        BottomSheetBackupType type = sheet(backup, BottomSheetBackupType.class);
        type.getView().findViewById(radioId).performClick();
        type.getView().findViewById(R.id.buttons).findViewById(R.id.ConfirmButton).performClick();
        Flow.pass(100);
    }

    private static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        // Waits until the sheet is added and its view exists, so callers can use getView at once.
        Flow.until("the sheet " + type.getSimpleName(), () -> findSheet(activity, type) != null && findSheet(activity, type).getView() != null);
        return findSheet(activity, type);
    }

    /**
     * Returns the first added fragment of the given type, or null when none is added.
     */
    private static <T extends Fragment> T findSheet(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    /** The archive the screen made: Documents/Drapp/<folder>/Files/Keys_<time>/drappKeys.zip, the newest one. */
    private static File archive() {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), found);
        // Fails at once when no archive exists anywhere under Documents.
        assertFalse("no drappKeys.zip", found.isEmpty());
        // Orders the files by their parent folder name with a plain string compare and takes the
        // greatest, which the comment above treats as the newest.
        found.sort((a, b) -> a.getParentFile().getName().compareTo(b.getParentFile().getName()));
        return found.get(found.size() - 1);
    }

    private static void collect(File dir, List<File> found) {
        // A null directory or a listing that returns null ends this branch of the walk.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f, found);
            else if (f.getName().equals("drappKeys.zip")) found.add(f);
        }
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Turns BaseActivity.decrypt's exceptions into an AssertionError, so a failed decryption fails
     * the test.
     */
    private static String decrypt(String encrypted, String password) {
        try {
            return BaseActivity.decrypt(encrypted, password);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String pref(String key) {
        return DrappSharedClass.getInstance().getSharedPreferencesValue(app, key);
    }

    /** A patient registered through the backend's API, then signed in through the app's screens; returns the user id. */
    private String signInNewPatient() {
        signedIn = Flow.signInNewPatient();
        // Requires a non-empty private key, so the decrypt comparisons in the tests test
        // something.
        assertNotNull(pref("APP_PGP_PRIVATE_KEY"));
        assertFalse(pref("APP_PGP_PRIVATE_KEY").isEmpty());
        return pref("APP_USER_ID_KEY");
    }

    /**
     * Looks only at fields declared by the owner's own class, not inherited ones.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static JsonObject backendUser(String userId) {
        try {
            Field storeField = BackendServer.class.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(null);
            Field users = store.getClass().getDeclaredField("users");
            users.setAccessible(true);
            synchronized (BackendServer.class) {
                // Scans a copy of the store's users list while holding the BackendServer class
                // monitor, and returns a deep copy of the matching user.
                for (JsonObject user : new ArrayList<>((List<JsonObject>) users.get(store))) {
                    if (userId.equals(user.get("userId").getAsString())) return user.deepCopy();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Fails when no stored user has this id.
        throw new AssertionError("no backend user " + userId);
    }
}
