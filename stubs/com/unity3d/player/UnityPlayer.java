// Stand-in for the Unity engine's player class: Unity is a host these machines lack and is
// not rebuilt. Only the members the plug-ins call. In Unity, UnitySendMessage calls a method
// of a game object's script; here it writes the message to Android's log under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
