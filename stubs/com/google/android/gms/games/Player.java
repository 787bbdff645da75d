package com.google.android.gms.games;

/**
 * Stand-in for a Google Play Games player: the one that the host signs in on the GoogleApiClient.
 */
public class Player {
	private final String playerId;
	private final String name;

	public Player(String playerId, String name) {
		this.playerId = playerId;
		this.name = name;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getName() {
		return name;
	}
}
