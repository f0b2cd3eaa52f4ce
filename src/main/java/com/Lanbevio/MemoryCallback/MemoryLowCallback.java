/*
 * Relays Android memory-pressure callbacks to Unity and offers on-demand memory probes. Subscribe
 * stores the activity and registers one shared callback instance with it. The isRegister flag
 * stops repeat calls from registering twice, and UnSubscribe reverses the registration. The system
 * then calls onLowMemory and onTrimMemory, which forward a string to the Unity object named
 * MemoryCallback. isLowMemory and CheckMemory read the stored activity, so Subscribe must run
 * first.
 */
package com.Lanbevio.MemoryCallback;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Debug;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MemoryLowCallback implements ComponentCallbacks2 {
    private static  String LOGTAG = "MemoryLowCallback";

    /**
     * The instance registered by Subscribe; UnSubscribe unregisters it but keeps the reference,
     * and the next Subscribe replaces it.
     */
    public static MemoryLowCallback mlc;
    public static boolean isRegister = false;
    public static Activity unityActivity;
    /**
     * Reused across isLowMemory calls so each query refills the same object instead of allocating
     * one.
     */
    public static ActivityManager.MemoryInfo memInfo;

    public static void Subscribe(Activity act)
    {
        unityActivity=act;
        Log.i(LOGTAG, "Subscribe: ");
        if(isRegister==false)
        {
            mlc=new MemoryLowCallback();
            Log.i(LOGTAG, "registerComponentCallbacks: "+mlc);
            act.registerComponentCallbacks(mlc);
            isRegister=true;
        }
    }
    public static void UnSubscribe(Activity act)
    {
        Log.i(LOGTAG, "UnSubscribe: ");
        // Unregisters and clears isRegister only when a registration is recorded, so an unmatched
        // call just logs.
        if(isRegister==true)
        {
            if(mlc!=null)
            {
                Log.i(LOGTAG, "unregisterComponentCallbacks: "+mlc);
                act.unregisterComponentCallbacks(mlc);
                isRegister=false;
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        Log.i(LOGTAG, "onLowMemory");
        UnityPlayer.UnitySendMessage("MemoryCallback", "OnReceiveMemoryWarning", "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        Log.w(LOGTAG, "onTrimMemory: "+level);
        // The trim level is appended to the message, so level 60 arrives in Unity as
        // onTrimMemory60.
        UnityPlayer.UnitySendMessage("MemoryCallback", "OnReceiveMemoryWarning", "onTrimMemory"+level);
    }

    public static boolean isLowMemory()
    {
        ActivityManager activityManager = (ActivityManager)unityActivity.getSystemService(unityActivity.ACTIVITY_SERVICE);
        if(memInfo==null)
        {
            memInfo=new ActivityManager.MemoryInfo();
        }
        activityManager.getMemoryInfo(memInfo);
        // Byte counts are divided by 1048576 to give whole megabytes, truncating any remainder.
        long availMem=memInfo.availMem/1048576;
        boolean isLowMem=memInfo.lowMemory;
        long threshold=memInfo.threshold/1048576L;
        long totalMem=memInfo.totalMem/1048576;

        Log.i(LOGTAG, "avail:"+availMem+",isLowMem:"+isLowMem+",threshold:"+threshold+",totalMem:"+totalMem);

        long NativeHeap=Debug.getNativeHeapSize()/1048576L;
        long NativeHeapAllocated=Debug.getNativeHeapAllocatedSize()/1048576L;
        long NativeHeapFree=Debug.getNativeHeapFreeSize()/1048576L;

        Log.i(LOGTAG,"NativeHeap:"+NativeHeap+",NativeHeapAllocated:"+NativeHeapAllocated+",NativeHeapFree:"+NativeHeapFree);

        // The system lowMemory flag decides first; otherwise availability close to the threshold
        // also counts as low.
        if(isLowMem==true)
        {
            return true;
        }
        else
        {
            // Treat 30 MB or less above the system threshold as low memory
            if(availMem-threshold<=30)
            {
                // For example, 1500 MB available with a 1480 MB threshold leaves a margin of 20,
                // so this returns true; a margin of 31 returns false.
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Only logs and returns nothing: it reports the Java heap first, then the same system and
     * native-heap figures as isLowMemory, using its own MemoryInfo.
     */
    public static void CheckMemory()
    {
        long tm=Runtime.getRuntime().totalMemory()/1024/1024;
        long free=Runtime.getRuntime().freeMemory()/1024/1024;
        long mm=Runtime.getRuntime().maxMemory()/1024/1024;

        long used=tm-free;
        // Headroom before the heap reaches its maximum: with max 512, total 200 and free 50 MB,
        // used is 150 and avail is 362.
        long avail=mm-used;

        Log.i(LOGTAG, "totalMemory:"+tm+",freeMemory:"+free+",maxMemory:"+mm+",usedSize:"+used+",availHeapSizeInMB:"+avail);

        ActivityManager activityManager = (ActivityManager)unityActivity.getSystemService(unityActivity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo=new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        long availMem=memInfo.availMem/1048576;
        boolean isLowMem=memInfo.lowMemory;
        long threshold=memInfo.threshold/1048576L;
        long totalMem=memInfo.totalMem/1048576;

        Log.i(LOGTAG,"avail:"+availMem+",isLowMem:"+isLowMem+",threshold:"+threshold+",totalMem:"+totalMem);

        long NativeHeap=Debug.getNativeHeapSize()/1048576L;
        long NativeHeapAllocated=Debug.getNativeHeapAllocatedSize()/1048576L;
        long NativeHeapFree=Debug.getNativeHeapFreeSize()/1048576L;

        Log.i(LOGTAG,"NativeHeap:"+NativeHeap+",NativeHeapAllocated:"+NativeHeapAllocated+",NativeHeapFree:"+NativeHeapFree);
    }
}
