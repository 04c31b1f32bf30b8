package com.seltadex.common;

/**
 * The common library's environment; RFAdmobRewardedVideo locks on this class to create its
 * singleton.
 */
public class RFEnvironment {
}
