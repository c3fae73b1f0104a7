/*
 * Gson binding for a reply whose RESPONSE1 array lists ProfilePicture entries.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ProfilePictureResponse implements Serializable {

	/**
	 * Starts as an empty list, but a JSON null or setProfilePictures(null) can still make it null,
	 * so the getter falls back to a new list.
	 */
	@SerializedName("RESPONSE1")
	public ArrayList<ProfilePicture> profilePictures = new ArrayList<>();

	public ArrayList<ProfilePicture> getProfilePictures() {
		return profilePictures == null ? new ArrayList<>() : profilePictures;
	}

	public void setProfilePictures(ArrayList<ProfilePicture> profilePictures) {
		this.profilePictures = profilePictures;
	}
}
