/*
 * Stores and reads int settings in the private "sys_setting" preferences file of the application
 * context. Two public key names are provided for the new-message sound and vibration switches.
 */
package com.mm.michat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mm.michat.app.MiChatApplication;

public class MySharedPreferences {
    public static String new_mesage_voice="NEW_MESSAGE_VOICE";
    public static String new_message_virbrator="NEW_MESSAGE_VIRBRATOR";
    private static String Sysfile = "sys_setting";
    public static void writeSP(String field, int value) {
        SharedPreferences sp = MiChatApplication.getContext().getSharedPreferences(Sysfile, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt(field, value);
        // commit writes synchronously and returns whether it succeeded, and that result is ignored
        // here.
        et.commit();
    };

    public static int readSP(String field) {
        // Defaults to 1 both when the key is missing and when reading throws, for example when the
        // stored value is not an int.
        int value = 1;
        try {
            SharedPreferences sp = MiChatApplication.getContext().getSharedPreferences(Sysfile, Context.MODE_PRIVATE);
            value = sp.getInt(field,1);
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.i("MySharedPreferences", "result = "+value);
        return value;
    };
}
