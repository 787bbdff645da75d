package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play Games: the current player is the one signed in on the client.
 */
public class Games {
	public static final PlayersApi Players = new PlayersApi();

	public static class PlayersApi {
		public Player getCurrentPlayer(GoogleApiClient client) {
			return client.signedInPlayer;
		}
	}
}
