/*
 * Firebase record of a username and a dated string; @IgnoreExtraProperties skips stored keys with
 * no matching field.
 */
package vn.valdador.android.xangdau.model;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class User {
	public String username;
	public String dated;

	/**
	 * Firebase needs this public no-argument constructor to deserialize records.
	 */
	public User() {
	}

	public User(String username, String dated) {
		this.username = username;
		this.dated = dated;
	}

}
