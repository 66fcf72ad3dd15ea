package com.platform.usercenter.credits.ui.observer;

/** Observes the account recovery of the credits pages; RecoveryResultCallback holds one. */
public class RecoveryObserver {
}
