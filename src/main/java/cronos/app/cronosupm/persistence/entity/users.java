package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user as synced from the server. nfc_id is the id of the user's NFC card; pincode is the PIN
 * typed after the card is read.
 */
@Entity
public class users {
    /**
     * Not generated: id is the server's user id. The fields are public, and only name and pincode
     * have getters.
     */
    @PrimaryKey
    public int id;
    public String name;
    public String username;
    public String phone;
    public long nfc_id;
    public String pincode;
    public int user_customer_id;
    public int user_company_id;

    public users() {
    }

    public String getName() {
        return name;
    }

    public String getPincode() {
        return pincode;
    }
}
