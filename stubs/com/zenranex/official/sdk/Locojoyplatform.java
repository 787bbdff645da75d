package com.zenranex.official.sdk;

/**
 * Stand-in for the maker's platform: prints the plugin action it is given.
 */
public class Locojoyplatform {
	private static final Locojoyplatform instance = new Locojoyplatform();

	public enum PluginAction {
		GOOGLEPLUS
	}

	public static Locojoyplatform getInstance() {
		return instance;
	}

	public void setPluginAction(PluginAction pluginAction) {
		System.out.println("Locojoyplatform plugin action: " + pluginAction);
	}
}
