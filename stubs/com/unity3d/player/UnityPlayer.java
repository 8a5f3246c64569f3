package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's UnityPlayer, which is not rebuilt here: only the field that this code
 * reads. The game's activity sets it before the game calls Screenshot or NotificationManager.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
