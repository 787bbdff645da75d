package com.google.android.gms.common.api;

import com.google.android.gms.games.Player;

/**
 * Stand-in for Google Play services' client: holds the player that the host (the example, or a
 * test) signed in; null when nobody is.
 */
public class GoogleApiClient {
	public Player signedInPlayer;
}
