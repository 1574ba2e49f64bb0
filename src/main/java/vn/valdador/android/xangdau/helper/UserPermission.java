/*
 * Stores one user's permission row per record through Sugar ORM, and fills those records in bulk
 * from a comma-separated byte array. readFromByte reads the bytes as UTF-8 text and skips the
 * header line. It splits each later line into ten fields by position, builds a record and saves it
 * at once. Saving only adds rows, so deleteAllUserData must run first when an import should
 * replace earlier data.
 */
package vn.valdador.android.xangdau.helper;

import android.util.Log;

import com.orm.SugarRecord;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class UserPermission extends SugarRecord<UserPermission> {

    private static final String TAG = UserPermission.class.getSimpleName();

    /**
     * Each string equals the name of the field it matches, so callers can refer to a field by
     * name.
     */
    public static final String c_name = "name";
    public static final String c_email = "email";
    public static final String c_dautho = "dautho";
    public static final String c_kyhan = "kyhan";
    public static final String c_thanhpham = "thanhpham";
    public static final String c_giacoso = "giacoso";
    public static final String c_giathanh = "giathanh";
    public static final String c_chietkhau = "chietkhau";
    public static final String c_chuyensau = "chuyensau";
    public static final String c_vanban = "vanban";

    /**
     * Declared in the same order as the CSV columns read in readFromByte, tokens 0 to 9.
     */
    String email;
    String name;
    String dautho;

    String thanhpham;
    String kyhan;
    String giacoso;
    String giathanh;
    String chietkhau;
    String chuyensau;

    String vanban;

    /**
     * Sugar ORM builds records through this no-argument constructor when it loads rows.
     */
    public UserPermission() {
    }

    /**
     * Removes every stored UserPermission row in one deleteAll call.
     */
    public void deleteAllUserData() {
        List<UserPermission> users = (List<UserPermission>) this.findAll(UserPermission.class);
        this.deleteAll(UserPermission.class);
    }


    /**
     * Takes the ten values in CSV column order; nothing is stored until save is called.
     */
    public UserPermission(String email, String name, String dautho, String thanhpham, String kyhan,
                          String giacoso, String giathanh, String chietkhau, String chuyensau, String vanban) {
        this.email = email;
        this.name = name;
        this.dautho = dautho;

        this.thanhpham = thanhpham;
        this.kyhan = kyhan;
        this.giacoso = giacoso;

        this.giathanh = giathanh;
        this.chietkhau = chietkhau;
        this.chuyensau = chuyensau;

        this.vanban = vanban;
    }

    /**
     * Static and synchronized on the class, so two imports can't interleave their saves. A null
     * array makes the ByteArrayInputStream constructor throw NullPointerException. An empty one
     * makes the first readLine return null, so split throws NullPointerException.
     */
    public static synchronized void readFromByte(final byte[] byteArr)
            throws Exception {
        InputStream inputStream = new ByteArrayInputStream(byteArr);

        // The file is UTF-8, so names keep their Vietnamese letters.
        BufferedReader buffer = new BufferedReader(new InputStreamReader(
                inputStream, StandardCharsets.UTF_8));

        String line = "";
        String theFirstLine = "";
        try {

            // The first line is the header; only its token count is logged, and the fields below
            // are taken by position, not matched to header names.
            theFirstLine = buffer.readLine();
            String[] theFirstLineToken = theFirstLine.split(","); //use comma as separator
            Log.d(TAG, "the first" + theFirstLineToken.length);
            // Each remaining line becomes one saved record; a blank line splits into a single
            // token, so tokens[1] throws.
            while ((line = buffer.readLine()) != null) {
                // A comma always splits, even inside a field. The limit -1 keeps trailing empty
                // fields, so "a,b,c,,,,,,," gives 10 tokens.
                String[] tokens = line.split(",", -1); //use comma as separator

                // Each line needs at least ten fields, or ArrayIndexOutOfBoundsException escapes
                // the loop.
                String email = tokens[0];

                String name = tokens[1];
                Log.d(TAG, "Name == " + name);

                String dautho = tokens[2];

                String thanhpham = tokens[3];
                String kyhan = tokens[4];

                String giacoso = tokens[5];
                String giathanh = tokens[6];
                String chietkhau = tokens[7];
                String chuyensau = tokens[8];

                // Tokens past index 9 are ignored, so an eleventh column is dropped without error.
                String vanban = tokens[9];

                UserPermission userPermission = new UserPermission(email, name, dautho, thanhpham, kyhan, giacoso, giathanh, chietkhau, chuyensau, vanban);

                // save inserts the row right away, so rows from earlier lines stay stored even if
                // a later line throws.
                userPermission.save();

            }

        } catch (IOException e1) {
            // The IOException becomes an unchecked exception carrying only the original's text in
            // its message, not as its cause.
            throw new RuntimeException("Error in reading CSV file: "
                    + e1);
        } finally {
            try {
                // Runs on success and on failure; an exception thrown here replaces any exception
                // from the try block.
                inputStream.close();
            } catch (IOException e2) {
                throw new RuntimeException("Error while closing input stream: "
                        + e2);
            }
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDautho() {
        return dautho;
    }

    public void setDautho(String dautho) {
        this.dautho = dautho;
    }

    public String getThanhpham() {
        return thanhpham;
    }

    public void setThanhpham(String thanhpham) {
        this.thanhpham = thanhpham;
    }

    public String getKyhan() {
        return kyhan;
    }

    public void setKyhan(String kyhan) {
        this.kyhan = kyhan;
    }

    public String getGiacoso() {
        return giacoso;
    }

    public void setGiacoso(String giacoso) {
        this.giacoso = giacoso;
    }

    public String getGiathanh() {
        return giathanh;
    }

    public void setGiathanh(String giathanh) {
        this.giathanh = giathanh;
    }

    public String getChietkhau() {
        return chietkhau;
    }

    public void setChietkhau(String chietkhau) {
        this.chietkhau = chietkhau;
    }

    public String getChuyensau() {
        return chuyensau;
    }

    public void setChuyensau(String chuyensau) {
        this.chuyensau = chuyensau;
    }

    public String getVanban() {
        return vanban;
    }

    public void setVanban(String vanban) {
        this.vanban = vanban;
    }
}
