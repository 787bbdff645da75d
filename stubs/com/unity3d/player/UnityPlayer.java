package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity's player: prints each message sent to Unity and keeps it as
 * {gameObject, method, message} for the example and the tests to read.
 */
public class UnityPlayer {
	public static final List<String[]> messages = new ArrayList<String[]>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
		messages.add(new String[] { gameObject, method, message });
	}
}
