/*
 * Static helpers over SharedPreferences: string and boolean setters, typed getters that differ in
 * the default they return, and an int reset. Every write uses commit, so the disk write is
 * synchronous and its result is ignored. Arbitrary objects are stored by Java-serializing them and
 * Base64-encoding the bytes into a string, and read back by reversing those steps. startChat
 * combines object storage with opening a RongIM private chat.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylevo.cp365.caibodata.ChatRongYunData;

import io.rong.imkit.RongIM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * Typed values live in the "com.sylevo.caibo.setting" file, and serialized objects live in a
 * separate "base64" file. Mode 0 is private.
 */
public class CaiboSetting
{
    /**
     * A null value removes the key, so getStringOrNull then returns null and getString2 returns
     * its default.
     */
    public static void putString(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.sylevo.caibo.setting", 0).edit();
        if (value == null)
        {
            editor.remove(key);
        }else
        {
            editor.putString(key, value);
        }
        
        editor.commit();
    }

    public static String getString2(Context context, String key, String defaultValue)
    {
        SharedPreferences share = context.getSharedPreferences("com.sylevo.caibo.setting", 0);
        return share.getString(key, defaultValue);
    }

    public static String getStringOrNull(Context context, String key)
    {
        SharedPreferences share = context.getSharedPreferences("com.sylevo.caibo.setting", 0);
        return share.getString(key, null);
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue)
    {
        SharedPreferences share = context.getSharedPreferences("com.sylevo.caibo.setting", 0);
        return share.getBoolean(key, defaultValue);
    }

    /**
     * Defaults to true when the key has never been written, unlike getBoolean2, where the caller
     * picks the default.
     */
    public static boolean getBoolean3(Context context, String key)
    {
        SharedPreferences share = context.getSharedPreferences("com.sylevo.caibo.setting", 0);
        return share.getBoolean(key, true);
    }

    /**
     * Returns 11 for an unset key while resetInt stores 0, so a reset key and an unset key read
     * back differently.
     */
    public static int getInt2(Context context, String key)
    {
        SharedPreferences share = context.getSharedPreferences("com.sylevo.caibo.setting", 0);
        return share.getInt(key, 11);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.sylevo.caibo.setting", 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void resetInt(Context context, String key)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.sylevo.caibo.setting", 0).edit();
        editor.putInt(key, 0);
        editor.commit();
    }

    /**
     * The object must be Serializable; otherwise writeObject throws an IOException that is
     * swallowed, and nothing is stored.
     */
    public static void saveObject(Context context, Object object, String key)
    {
        SharedPreferences share = context.getSharedPreferences("base64", 0);
        
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        
        try
        {
            ObjectOutputStream objectOutput = new ObjectOutputStream(output);
            
            objectOutput.writeObject(object);
            
            byte[] buff = output.toByteArray();
            
            // Uses the package's own Base64 helper, and the String is built with the platform
            // default charset; getObject reverses both steps.
            String value = new String(Base64.encode(buff));
            
            SharedPreferences.Editor editor = share.edit();
            editor.putString(key, value);
            editor.commit();
        }
        catch (IOException e)
        {
            
        }
    }

    /**
     * Returns defaultObject when the stream cannot be read or the stored class cannot be loaded;
     * callers must cast the result to the type they saved.
     */
    public static Object getObject(Context context, Object defaultObject, String key)
    {
        SharedPreferences share = context.getSharedPreferences("base64", 0);
        String value = share.getString(key, "");
        byte[] buff = Base64.decode(value.getBytes());
        
        ByteArrayInputStream input = new ByteArrayInputStream(buff);
        try
        {
            ObjectInputStream objectInput = new ObjectInputStream(input);
            try
            {
                return objectInput.readObject();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        catch (StreamCorruptedException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return defaultObject;
    }

    /**
     * Saves the chat target under the key (the conversation screen reads it back) and opens the
     * private chat with the receiver about the order, as the order lists do.
     */
    public static void startChat(Context context, ChatRongYunData data, String key)
    {
        // saveObject fails silently, so the chat still opens even if the data could not be stored.
        saveObject(context, data, key);
        RongIM.getInstance().startPrivateChat(context, data.getReciverUserId(), data.getOrderId());
    }
}
