/*
 * Carries the total_songs count from a JSON reply; being Serializable lets it go into a Bundle or
 * Intent as an extra.
 */
package com.elrotix.xlmusic.response.editplaylistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaylistEditResponse_Payload implements Serializable {

	/**
	 * A fixed UID keeps earlier serialized forms readable after compatible class changes.
	 */
	private static final long serialVersionUID = -7636290452731596034L;

	@SerializedName("total_songs")
	@Expose
	private Integer totalSongs;

	/**
	 * 
	 * @return The totalSongs
	 */
	public Integer getTotalSongs() {
		return totalSongs;
	}

	/**
	 * 
	 * @param totalSongs
	 *            The total_songs
	 */
	public void setTotalSongs(Integer totalSongs) {
		this.totalSongs = totalSongs;
	}

}
