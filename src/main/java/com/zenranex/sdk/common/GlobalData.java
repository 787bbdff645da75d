/*
 * Holds SDK-wide settings and session values in one lazily created instance that other classes
 * reach through getInstance, reading and writing it with plain getters and setters. These include
 * app id and key, game id, device mac and ip, server URL, screen value, floating-view toggle,
 * auto-rotate and debug switches, and new-message flags. The private constructor leaves
 * getInstance as the only way to obtain the object. destory resets just the app id, app key and
 * float flag, keeping every other field as it was.
 */
package com.zenranex.sdk.common;

public class GlobalData {
	
	/**
	 * Boxed and defaulting to true; LJOrientationEventListener.init unboxes it inside a condition,
	 * so it must hold a non-null value before that call.
	 */
	private Boolean isAutoRotateOn = true;
	private String mac;
	private String ip;
	private String mAppId;
	private String mAppKey;
	private String mGameid;
	/**
	 * LJConstant.isDebug copies this once, when LJConstant is first initialised, so setDebug must
	 * run before then for that copy to match.
	 */
	private boolean isDebug = false;
	
	private String URL;
	private int mScreen;
	private boolean showFloat = true;
	
	private String appZqUrl;
	private String appDzUrl;
	
	private boolean hasNewMessage01 = false;
	private boolean hasNewMessage02 = false;
	private String messageFileName;
	private static GlobalData mGlobalData = null;

    private GlobalData() {}

    public Boolean getIsAutoRotateOn() {
		return isAutoRotateOn;
	}

	public void setIsAutoRotateOn(Boolean isAutoRotateOn) {
		this.isAutoRotateOn = isAutoRotateOn;
	}

	public String getAppZqUrl() {
		return appZqUrl;
	}

	public void setAppZqUrl(String appZqUrl) {
		this.appZqUrl = appZqUrl;
	}

	public String getAppDzUrl() {
		return appDzUrl;
	}

	public void setAppDzUrl(String appDzUrl) {
		this.appDzUrl = appDzUrl;
	}

	public boolean isShowFloat() {
        return showFloat;
    }

    public void setShowFloat(boolean showFloat) {
        this.showFloat = showFloat;
    }

    /**
     * Synchronized so that two threads making the first call together cannot each build a separate
     * instance.
     */
    public synchronized static GlobalData getInstance() {  
        if (mGlobalData == null)  
        	mGlobalData = new GlobalData();  
        return mGlobalData;  
    }  
    

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
    
    public void setAppId(String appId) {
        this.mAppId = appId;
    }
    
    public String getAppId() {
        return mAppId;
    }
    
    public void setAppKey(String appKey) {
        this.mAppKey = appKey;
    }
    
    public String getAppKey() {
        return mAppKey;
    }
    
    public int getScreen() {
        return mScreen;
    }

    public void setScreen(int screen) {
        mScreen = screen;
    }

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
	
	/**
	 * Empty strings, not null, are stored for id and key; mac, ip, URL, game id, debug and message
	 * flags survive the reset.
	 */
	public void destory(){
		mAppId = "";
		mAppKey = "";
		showFloat = true;
	}

	/**
	 * 是否开启debug调试模式，此值默认为false
	 */
	public boolean isDebug() {
		return isDebug;
	}

	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}
	
	public String getURL() {
		return URL;
	}

	public void setURL(String url) {
		URL = url;
	}

	public boolean isHasNewMessage01() {
		return hasNewMessage01;
	}

	public void setHasNewMessage01(boolean hasNewMessage01) {
		this.hasNewMessage01 = hasNewMessage01;
	}

	public boolean isHasNewMessage02() {
		return hasNewMessage02;
	}

	public void setHasNewMessage02(boolean hasNewMessage02) {
		this.hasNewMessage02 = hasNewMessage02;
	}

	public String getMessageFileName() {
		return messageFileName;
	}

	public void setMessageFileName(String messageFileName) {
		this.messageFileName = messageFileName;
	}

	public void setGameid(String mGameid) {
		this.mGameid = mGameid;
	}
	
	public String getGameid() {
		return mGameid;
	}

}
